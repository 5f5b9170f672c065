package analytics.cache;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.assets.config.PrefStore;

/** How often each event was tracked (kept across runs), and the foreground-time event's parameters. */
public final class EventCache {
    private static final EventCache INSTANCE = new EventCache();
    private static final String KEY_COUNTS = "stats_event_counts";

    private final Map<String, Integer> counts = new HashMap<>();

    private EventCache() {
    }

    public static EventCache getInstance() {
        return INSTANCE;
    }

    /** The parameters of the foreground-time event. */
    public HashMap<String, Object> buildParams(int duration, String isFirstTime, String pageTitle) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("duration", duration);
        params.put("first_day", isFirstTime);
        params.put("page", pageTitle);
        return params;
    }

    /** Reports a stretch of foreground time (milliseconds) as the duration event, in seconds. */
    public void reportEvents(int foregroundMillis) {
        StatsManager stats = StatsManager.getInstance();
        stats.reportDuration(foregroundMillis / 1000, stats.getFirstDayStatus(), "foreground");
    }

    public synchronized void onEvent(String eventName, Map<String, Object> params) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        Integer count = counts.get(eventName);
        counts.put(eventName, count == null ? 1 : count + 1);
        PrefStore.putString3(KEY_COUNTS, new JSONObject(counts).toString());
    }

    public synchronized void loadState() {
        counts.clear();
        try {
            JSONObject kept = new JSONObject(PrefStore.getString6(KEY_COUNTS, "{}"));
            java.util.Iterator<String> names = kept.keys();
            while (names.hasNext()) {
                String name = names.next();
                counts.put(name, kept.optInt(name));
            }
        } catch (Exception e) {
            counts.clear();
        }
    }
}
