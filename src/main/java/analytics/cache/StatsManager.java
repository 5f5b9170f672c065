/*
 * StatsManager is a single shared object that collects analytics events, adds common fields to
 * them and passes them to caches for storage and upload. sendTrackEvent is the main path.
 * handleTrack may take the event first. Otherwise the name is trimmed and common params are filled
 * in. Before startSdk succeeds, events go to SettingsCache; afterwards they go to StatsEventCache
 * and then to routeEvent or OfflineCache, with a sync check once 30 rows are stored. Lifecycle
 * callbacks for IBase activities keep foregroundStartTime and the static isPaused flag current,
 * and onActivityPaused reports each foreground span.
 */
package analytics.cache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.sdk.analytics.api.cache.StatsEventCache;
import app.sdk.analytics.tracking.DeviceProfile;
import app.cache.OfflineCache;
import analytics.api.device.net.SettingsCache;
import app.sdk.base.util.callback.init.InitCallback;
import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.assets.config.TimeSync;
import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class StatsManager {
    /**
     * Assigned by startSdk before its try block, so it stays set even when startup fails.
     */
    public Context appContext;
    public long lastResumeTime = 0;
    /**
     * Zero means no foreground span is open. Start and resume set it only while it is zero, so the
     * earliest start wins, and pause resets it.
     */
    private long foregroundStartTime = 0;
    /**
     * Becomes true only at the end of a startSdk run that succeeded. It blocks later startSdk
     * calls and picks which branch sendTrackEvent takes.
     */
    private boolean initialized = false;
    private static StatsManager instance;
    /**
     * Static and shared by all callers. It is set true when an IBase activity pauses and false
     * when one starts or resumes. Both upload decisions read it.
     */
    public static boolean isPaused = false;
    /**
     * Receives onSuccess inside startSdk, so it must be set before startSdk runs.
     */
    private InitCallback callback;


    /**
     * Private so that getInstance is the only way to get the object.
     */
    private StatsManager() {
    }

    /**
     * 安全的字符串trim方法
     * 检查null值和空字符串，然后安全地调用trim方法
     */
    private String trimmed(String value) {
        // Null and empty values come back as they are. If any Throwable is thrown, the untrimmed
        // input is returned.
        try {
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            } else {
                return value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return value;
        }
    }

    public static StatsManager getInstance() {
        // Created on the first call and reused on every call after that.
        if (instance == null) {
            instance = new StatsManager();
        }
        return instance;
    }

    /**
     * Returns true when RemoteConfigManager flags the name. In that case OfflineCache.reportEvent
     * has taken the event and the caller skips insertEvent.
     */
    private boolean routeEvent(String event, Map<String, Object> params) {
        if (RemoteConfigManager.getInstance().isTertiaryId(event)) {
            OfflineCache.getInstance().reportEvent(event, params);
            return true;
        }
        return false;
    }

    /**
     * Puts the label into a one-entry map under a fixed key, then sends it through the full
     * sendTrackEvent path.
     */
    public void trackEvent(String eventId, String label) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 164), label);
        sendTrackEvent(eventId, params);
    }

    /**
     * A true result means the event was consumed and sendTrackEvent stops. Schema version 0 drops
     * every event after logging. A stored id equal to a fixed value drops events that shouldSkip
     * does not exempt, logging only. Otherwise a classification other than -1 sends the event to
     * recordEvent. False means normal processing continues.
     */
    public boolean handleTrack(String eventId, Map<String, Object> params) {
        if (SettingsCache.getInstance().getSchemaVersion() == 0) {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 74), StringDecodeKt.decodeString(new byte[]{}, 238));
            return true;
        }
        // Defaults to "" when nothing is stored, so the equality test below fails.
        String firstId = PrefStore.getString6(NativeStringDecoder.decodeString(new byte[]{}, 203), "");
        if (NativeStringDecoder.decodeString(new byte[]{}, 53).equals(firstId) && !RemoteConfigManager.getInstance().shouldSkip(eventId)) {
            String logTag = NativeStringDecoder.decodeString(new byte[]{}, 41);
            StringBuilder builder = CommonUtils.newBuilderFrom(eventId);
            CommonUtils.appendDecodedStringVoid(new byte[]{}, 91, builder, firstId);
            AppLog2.debug(logTag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 83)).toString());
            return true;
        } else {
            // -1 means the name is not handled here, and the method returns false.
            int eventIdV2 = RemoteConfigManager.getInstance().classifyId(eventId);
            if (eventIdV2 != -1) {
                String logTag = StringDecodeKt.decodeString(new byte[]{}, 68);
                StringBuilder builder = new StringBuilder();
                CommonUtils.appendDecodedStringVoid(new byte[]{}, 46, builder, eventId);
                AppLog2.debug(logTag, builder.append(StringDecodeKt.decodeString(new byte[]{}, 114)).append(params).toString());
                RemoteConfigManager.getInstance().recordEvent(eventIdV2, eventId, params);
                return true;
            } else {
                return false;
            }
        }
    }

    public String getFirstDayStatus() {
        // Uses TimeSync rather than the raw device clock.
        long currentTime = TimeSync.getInstance().getNow().getTime();
        long firstLaunchTime = PrefStore.getLong4(NativeStringDecoder.decodeString(new byte[]{}, 237), 0);
        // 86,400,000 ms is 24 hours. With a stored time of 1,000 and a current time of 90,001,000,
        // the difference is 90,000,000, so the first constant is returned. A missing value
        // defaults to 0, which also gives the first branch.
        if (currentTime - firstLaunchTime >= 86400000L) {
            return NativeStringDecoder.decodeString(new byte[]{}, 228);
        } else {
            return NativeStringDecoder.decodeString(new byte[]{}, 177);
        }
    }

    public void reportDuration(int duration, String isFirstTime, String pageTitle) {
        // StatsEventCache builds the map, which is then sent like any other tracked event, so it
        // still gets common params.
        HashMap<String, Object> eventData = StatsEventCache.getInstance().buildParams(duration, isFirstTime, pageTitle);
        sendTrackEvent(StringDecodeKt.decodeString(new byte[]{}, 114), eventData);
    }

    public void flush() {
        ReportScheduler.getInstance().cancelReport();
    }

    public void onActivityResumed(Activity activity) {
        // Logs every resumed activity, but only IBase activities change state.
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 205), NativeStringDecoder.decodeString(new byte[]{}, 7) + activity.getLocalClassName());
        if (activity instanceof IBase) {
            // 记录前台启动时间
            if (foregroundStartTime == 0) {
                foregroundStartTime = TimeSync.getInstance().getNow().getTime();
            }
            // Resumes TaskScheduler, which onActivityPaused pauses. onActivityStarted does not
            // resume it.
            TaskScheduler.getInstance().resume();
            isPaused = false;
        }
    }

    public void initApplication(Application application) {
        // The Application argument is not read.
        RemoteConfigManager.getInstance().refresh();
        SettingsCache.getInstance().loadEventMap();
    }

    public void saveUserValue(String userId) {
        PrefStore.putString3(NativeStringDecoder.decodeString(new byte[]{}, 106), userId);
    }

    public void flushConfig() {
        // startSdk calls this as its first setup step.
        SettingsCache.getInstance().markTimestamp();
    }

    public void recordFirstLaunch() {
        long firstLaunchTime = PrefStore.getLong4(StringDecodeKt.decodeString(new byte[]{}, 170), 0);
        // Writes the current time only when nothing is stored yet, so repeated calls keep the
        // first launch time.
        if (firstLaunchTime == 0) {
            PrefStore.putLong3(StringDecodeKt.decodeString(new byte[]{}, 182), TimeSync.getInstance().getNow().getTime());
        }
    }

    public void onActivityPaused(Activity activity) {
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 148), StringDecodeKt.decodeString(new byte[]{}, 220) + activity.getLocalClassName());
        if (activity instanceof IBase) {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 84),
                    NativeStringDecoder.decodeString(new byte[]{}, 189) + foregroundStartTime);

            // 计算前台总时长
            synchronized (StatsManager.this) {
                isPaused = true;
                if (foregroundStartTime > 0) {
                    // The long difference is cast to int, so spans longer than Integer.MAX_VALUE
                    // ms (about 24.8 days) wrap around. Example: start 1,000 and now 61,000 give
                    // 60,000 ms.
                    int foregroundDuration = (int) (TimeSync.getInstance().getNow().getTime() - foregroundStartTime);
                    // Resetting before reporting means a second pause without a start or resume in
                    // between reports nothing.
                    foregroundStartTime = 0;

                    // Zero or negative results, such as from a wrapped cast, are not reported.
                    if (foregroundDuration > 0) {
                        StatsEventCache.getInstance().reportEvents(foregroundDuration);
                    }
                }
            }

            TaskScheduler.getInstance().pause();

            String deviceId = DeviceInfo.getDeviceId();
            String logTag = StringDecodeKt.decodeString(new byte[]{}, 56);
            StringBuilder builder = new StringBuilder();
            CommonUtils.appendDecodedStringVoid(new byte[]{}, 187, builder, deviceId);
            AppLog2.debug(logTag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 156)).append(isPaused).toString());
            // && binds tighter than ||. Pages sync when the device id is non-empty and lacks a
            // fixed substring, or when isPaused is false. isPaused was just set true above, so the
            // second test passes only if another thread cleared it in between.
            if (!TextUtils.isEmpty(deviceId)
                    && !deviceId.contains(StringDecodeKt.decodeString(new byte[]{}, 95)) || !isPaused) {
                OfflineCache.getInstance().syncPages();
            }
        }
    }

    /**
     * Skips handleTrack and fillCommonParams. The map is stored as JSON and an upload of cached
     * pages starts at once.
     */
    public void sendEvent(String eventName, HashMap<String, Object> params) {
        OfflineCache.getInstance().insertLog(eventName, new JSONObject(params).toString());
        OfflineCache.getInstance().uploadCachedPages();
    }

    public void updateConfig(String key, HashMap<String, String> value) {
        SettingsCache.getInstance().reportEvent(key, value);
    }

    /**
     * handleTrack sees the untrimmed name. The caller's map is changed in place, because common
     * fields are written into it.
     */
    public synchronized void sendTrackEvent(String eventName, Map<String, Object> params) {
        try {
            if (handleTrack(eventName, params)) {
                return;
            }
            eventName = trimmed(eventName);
            if (params == null) {
                params = new HashMap<>();
            }
            // The first three tests are joined by &&, and the rest by ||. If eventName is null,
            // the || tests throw a NullPointerException. The inner catch absorbs it and processing
            // goes on.
            try {
                // Log the key parameters for matching event names
                if (!TextUtils.isEmpty(eventName)
                        && eventName.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 63))
                        && eventName.endsWith(StringDecodeKt.decodeString(new byte[]{}, 52))
                        || eventName.endsWith(StringDecodeKt.decodeString(new byte[]{}, 80))
                        || eventName.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 132))
                        || eventName.contains(NativeStringDecoder.decodeString(new byte[]{}, 102))) {
                    // Missing values become "", so the log line is always built.
                    String uniqueId = params.get(StringDecodeKt.decodeString(new byte[]{}, 154)) != null ? params.get(StringDecodeKt.decodeString(new byte[]{}, 175)).toString() : "";
                    String tag = params.get(NativeStringDecoder.decodeString(new byte[]{}, 18)) != null ? params.get(StringDecodeKt.decodeString(new byte[]{}, 211)).toString() : "";
                    String isFistTime = params.get(StringDecodeKt.decodeString(new byte[]{}, 32)) != null ? params.get(StringDecodeKt.decodeString(new byte[]{}, 198)).toString() : "";
                    AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 239), StringDecodeKt.decodeString(new byte[]{}, 91) + eventName + StringDecodeKt.decodeString(new byte[]{}, 237) + isFistTime + NativeStringDecoder.decodeString(new byte[]{}, 100) + uniqueId + StringDecodeKt.decodeString(new byte[]{}, 157) + tag);
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // Filled in before the initialized check, so events handed to SettingsCache before
            // startup already carry the common fields.
            fillCommonParams(eventName, params);

            // Before startup the event is only passed to SettingsCache.recordEvent. Nothing is
            // written to OfflineCache.
            if (!initialized) {
                SettingsCache.getInstance().recordEvent(eventName, params);
                return;
            }

            // Every event reaching this point after startup is seen by StatsEventCache before it
            // is stored.
            StatsEventCache.getInstance().handleEvent(eventName, params);

            // Each event is stored exactly once: by reportEvent when routed, otherwise as a JSON
            // row.
            if (!routeEvent(eventName, params)) {
                OfflineCache.getInstance().insertEvent(eventName, new JSONObject(params).toString());
            }

            // A sync is considered only once 30 or more rows are stored.
            if (OfflineCache.getInstance().countRows() >= 30) {
                String deviceId = DeviceInfo.getDeviceId();
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 138), StringDecodeKt.decodeString(new byte[]{}, 132) + deviceId + StringDecodeKt.decodeString(new byte[]{}, 176) + isPaused);
                // Unlike the pause path, this syncs when isPaused is true.
                if (!TextUtils.isEmpty(deviceId)
                        && !deviceId.contains(StringDecodeKt.decodeString(new byte[]{}, 175)) || isPaused) {
                    OfflineCache.getInstance().syncPages();
                }
            }
        } catch (Throwable t) {
            // Any failure is logged and swallowed, and the event may be lost.
            t.printStackTrace();
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 17), NativeStringDecoder.decodeString(new byte[]{}, 73) + t);
        }
    }

    public void setCallback(InitCallback callback) {
        this.callback = callback;
    }

    public void onActivityStarted(Activity activity) {
        // Recorded for every activity, whether or not it is an IBase.
        lastResumeTime = TimeSync.getInstance().getNow().getTime();
        if (activity instanceof IBase) {
            // 记录前台启动时间
            if (foregroundStartTime == 0) {
                foregroundStartTime = TimeSync.getInstance().getNow().getTime();
            }
            isPaused = false;
        }
    }

    /**
     * Goes straight to OfflineCache with no trimming, common fields or handleTrack check.
     */
    public void queueEvent(String event, HashMap<String, Object> params) {
        OfflineCache.getInstance().reportEvent(event, params);
    }

    public void fillCommonParams(String eventName, Map<String, Object> params) {
        // put overwrites any caller value under the same keys.
        params.put(StringDecodeKt.decodeString(new byte[]{}, 159), eventName);
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 235), TimeSync.getInstance().getNow().getTime());
        // A fresh random UUID is drawn for each event.
        params.put(StringDecodeKt.decodeString(new byte[]{}, 32), UUID.randomUUID().toString());
        // Each event increments two SettingsCache counters by 1, and the new values are stored.
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 114), SettingsCache.getInstance().incrementCounter(NativeStringDecoder.decodeString(new byte[]{}, 82), 1));
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 54), SettingsCache.getInstance().incrementCounter(NativeStringDecoder.decodeString(new byte[]{}, 43), 1));
        // Stored as 1 when TimeSync reports synced, otherwise 0.
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 35), TimeSync.getInstance().synced ? 1 : 0);
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 117), PrefStore.getString6(NativeStringDecoder.decodeString(new byte[]{}, 41), ""));
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 247), TimeSync.getInstance().elapsedRealtime());
        params.put(StringDecodeKt.decodeString(new byte[]{}, 235), DeviceInfo.getAppDataPath());
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 80), DeviceInfo.getInstallIdentity());
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 168), DeviceInfo.getVersionName());
        params.put(StringDecodeKt.decodeString(new byte[]{}, 145), DeviceInfo.getDeviceId());
        params.put(StringDecodeKt.decodeString(new byte[]{}, 210), DeviceInfo.getDeviceIdOrOverride());
        Map<String, Object> sessionParams = SettingsCache.getInstance().sessionMap;
        // Session entries are added last, so they override any common field with the same key.
        if (sessionParams != null && sessionParams.size() > 0) {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 10), NativeStringDecoder.decodeString(new byte[]{}, 163) + sessionParams);
            params.putAll(sessionParams);
        }
    }

    public void setCustomId(String id) {
        SettingsCache.getInstance().loadConfig(id);
    }

    public void setExtraParams(Map<String, Object> params) {
        SettingsCache.getInstance().updateSession(params);
    }

    public void startSdk(Context context) {

        // Returns early after a successful start. Failed starts leave initialized false, so the
        // whole sequence, including the callback, runs again on the next call.
        if (initialized) {
            return;
        }
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 176), StringDecodeKt.decodeString(new byte[]{}, 77));
        appContext = context;
        try {
            flushConfig();
            TaskScheduler.getInstance().start();

            SettingsCache.getInstance().putInt(NativeStringDecoder.decodeString(new byte[]{}, 122), 0);
            RemoteConfigManager.getInstance().uploadDeviceInfo();

            TimeSync.getInstance().syncTime();
            OfflineCache.getInstance().init(context);

            DeviceProfile.getInstance().refresh();
            StatsEventCache.getInstance().loadState();
            ReportScheduler.getInstance().scheduleReport();
            SettingsCache.getInstance().loadConfigFromPrefs();
            SettingsCache.getInstance().loadSession();
            OfflineCache.getInstance().uploadCachedPages();
            // onSuccess runs before initialized is set. If it throws, the catch runs and
            // initialized stays false.
            if (callback != null) {
                callback.onSuccess();
            }
            initialized = true;
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 179), StringDecodeKt.decodeString(new byte[]{}, 106) + t);
        }
    }
}
