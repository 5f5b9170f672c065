package analytics.cache;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import analytics.api.device.net.SettingsCache;
import app.cache.OfflineCache;

/**
 * The server's analytics switches, read from the settings' config (SettingsCache.configMap): which
 * events go out at once ("realtime_events"), which are always kept ("allow_events") and which are
 * grouped ("grouped_events", an event's group being its place in that list).
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /** Reads the kept config again. */
    public void refresh() {
        SettingsCache.getInstance().loadConfigFromPrefs();
    }

    /** Sends the device's facts once, as an event of their own. */
    public void uploadDeviceInfo() {
        OfflineCache.getInstance().reportEvent("device_info", new HashMap<String, Object>());
    }

    public boolean isTertiaryId(String eventId) {
        return indexIn("realtime_events", eventId) >= 0;
    }

    public boolean shouldSkip(String eventId) {
        return indexIn("allow_events", eventId) >= 0;
    }

    public int classifyId(String eventId) {
        return indexIn("grouped_events", eventId);
    }

    /** Keeps a grouped event (with its group) with the events that wait for the analytics' start. */
    public void recordEvent(int group, String eventId, Map<String, Object> params) {
        Map<String, Object> kept = params == null ? new HashMap<String, Object>() : params;
        kept.put("group", group);
        SettingsCache.getInstance().recordEvent(eventId, kept);
    }

    private int indexIn(String key, String eventId) {
        Object list = SettingsCache.getInstance().configMap.get(key);
        if (!(list instanceof JSONArray) || eventId == null) {
            return -1;
        }
        JSONArray names = (JSONArray) list;
        for (int i = 0; i < names.length(); i++) {
            if (eventId.equals(names.optString(i))) {
                return i;
            }
        }
        return -1;
    }
}
