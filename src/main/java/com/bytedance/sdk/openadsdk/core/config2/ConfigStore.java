/*
 * Holds one process-wide set of configuration values, each read lazily from a key-value store and
 * then kept in a volatile field. Every read and write is routed the same way: when
 * RemoteConfigManager reports remote mode, it goes through ProviderPrefs under the name from
 * getPrefsName, and otherwise through the local SharedPreferences opened when the singleton is
 * built. Getters treat a marker value as not yet loaded and fill the field from storage with a
 * fixed default. The marker is -1 for most fields, null for strings, and zero or below for
 * threadCount. The nested Editor changes the cached fields at once but queues typed values in a
 * map that only save writes out, so cached values can run ahead of storage until save is called.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.component.cache2.ProviderPrefs;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ConfigStore {
    /**
     * Cached values, where -1 means not read yet; if -1 is what storage holds, the matching getter
     * goes back to storage on every call.
     */
    private volatile int pollInterval = -1;
    private volatile long cacheSize = -1;
    private volatile float sampleRate = -1;
    private volatile int maxAge = -1;
    private volatile int pageLimit = -1;
    private volatile int switchMode = -1;
    private volatile int priority = -1;
    /**
     * getThreadCount treats any value of zero or below as unloaded, so 0 works as its initial
     * marker here.
     */
    private volatile int threadCount = 0;
    private volatile int enabledFlag = -1;
    private volatile int port = -1;
    private volatile int debugMode = -1;
    /**
     * This field is not loaded from storage; in this class only Editor.setDeviceModel assigns it,
     * and it is neither volatile nor read by a getter.
     */
    public String deviceModel;
    /**
     * null means not read yet; clear sets it to an empty string instead, so afterwards getAppId
     * returns that empty string without rereading storage.
     */
    private volatile String appId;
    private volatile String sessionToken;

    /**
     * Opened once while the singleton is constructed, using whatever context SdkContext returns at
     * that moment; every local read and write reuses this handle.
     */
    private volatile SharedPreferences prefs = PluginPrefs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), Context.MODE_PRIVATE);

    // singleton held by the nested Holder class
    public static ConfigStore getInstance() {
        return Holder.getInstance();
    }

    /**
     * Both backends use this same store name: ProviderPrefs calls pass it on every access, while
     * the local SharedPreferences is opened with it once.
     */
    private static String getPrefsName() {
        return StringDecodeKt.decodeString(new byte[]{}, 170);
    }

    public int getDebugMode() {
        // Loaded once with default 0; after that the cached value is returned until
        // Editor.setDebugMode replaces it.
        if (debugMode == -1) {
            debugMode = getInt(NativeStringDecoder.decodeString(new byte[]{}, 56), 0);
        }
        return debugMode;
    }

    public String getAppId() {
        if (appId == null) {
            appId = getString(NativeStringDecoder.decodeString(new byte[]{}, 157), "");
        }
        return appId;
    }

    public int getThreadCount() {
        // Example: with nothing stored, the first call caches 100 and later calls return it; if 0
        // or a negative number is stored, every call reads storage again and returns that number.
        if (threadCount <= 0) {
            threadCount = getInt(NativeStringDecoder.decodeString(new byte[]{}, 222), 100);
        }
        return threadCount;
    }

    public long getCacheSize() {
        if (cacheSize == -1) {
            // Stored and read as a long; an unset key yields 10000.
            cacheSize = getLong(NativeStringDecoder.decodeString(new byte[]{}, 76), 10000L);
        }
        return cacheSize;
    }

    public String getSessionToken() {
        if (sessionToken == null) {
            sessionToken = getString(StringDecodeKt.decodeString(new byte[]{}, 194), "");
        }
        return sessionToken;
    }

    public boolean isEnabled() {
        // Held as an int and defaulting to 1, so an unset key means enabled; only exactly 1 counts
        // as enabled, and 0, 2 or any other value reads as disabled.
        if (enabledFlag == -1) {
            enabledFlag = getInt(NativeStringDecoder.decodeString(new byte[]{}, 186), 1);
        }
        return enabledFlag == 1;
    }

    public int getSwitchMode() {
        if (switchMode == -1) {
            switchMode = getInt(NativeStringDecoder.decodeString(new byte[]{}, 68), 1);
        }
        return switchMode;
    }

    public int getPort() {
        if (port == -1) {
            // An unset key yields 40001, which is then cached.
            port = getInt(NativeStringDecoder.decodeString(new byte[]{}, 155), 40001);
        }
        return port;
    }

    public int getPollInterval() {
        if (pollInterval == -1) {
            pollInterval = getInt(NativeStringDecoder.decodeString(new byte[]{}, 119), 50);
        }
        return pollInterval;
    }

    public int getMaxAge() {
        if (maxAge == -1) {
            maxAge = getInt(NativeStringDecoder.decodeString(new byte[]{}, 145), 14);
        }
        return maxAge;
    }

    public boolean isSwitchOn() {
        // Not cached: every call reads the current stored value, with false when the key is unset.
        return getBoolean(StringDecodeKt.decodeString(new byte[]{}, 95), false);
    }

    public float getSampleRate() {
        // The default equals the -1 marker, so while nothing is stored every call reads storage
        // again; the float comparison is exact, so only -1.0f itself counts as unloaded.
        if (sampleRate == -1) {
            sampleRate = getFloat(NativeStringDecoder.decodeString(new byte[]{}, 33), -1.0f);
        }
        return sampleRate;
    }

    public int getPriority() {
        if (priority == -1) {
            priority = getInt(NativeStringDecoder.decodeString(new byte[]{}, 48), 0);
        }
        return priority;
    }

    /**
     * Any Throwable, from the mode check or from the read, is swallowed and the caller's default
     * is returned, so a failed read cannot be told apart from a missing key; the other typed
     * getters below follow the same pattern.
     */
    public String getString(String key, String def) {
        try {
            // The mode is checked on each call, so switching remote mode redirects later reads
            // without rebuilding the store.
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                return ProviderPrefs.getString(getPrefsName(), key, def);
            } else {
                return prefs.getString(key, def);
            }
        } catch (Throwable th) {
        }
        return def;
    }

    public long getLong(String key, long def) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                return ProviderPrefs.getLong(getPrefsName(), key, def);
            } else {
                return prefs.getLong(key, def);
            }
        } catch (Throwable th) {
        }
        return def;
    }

    public boolean getBoolean(String key, boolean def) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                return ProviderPrefs.getBoolean(getPrefsName(), key, def);
            } else {
                return prefs.getBoolean(key, def);
            }
        } catch (Throwable th) {
        }
        return def;
    }

    public float getFloat(String key, float def) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                return ProviderPrefs.getFloat(getPrefsName(), key, def);
            } else {
                return prefs.getFloat(key, def);
            }
        } catch (Throwable th) {
        }
        return def;
    }

    public int getInt(String key, int def) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                return ProviderPrefs.getInt(getPrefsName(), key, def);
            } else {
                return prefs.getInt(key, def);
            }
        } catch (Throwable th) {
        }
        return def;
    }

    /**
     * Writes one value straight away rather than queueing it; the local path uses apply, which
     * writes to disk asynchronously, unlike Editor.save, which uses commit; failures are dropped
     * silently.
     */
    public void putString(String name, String value) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                ProviderPrefs.putString(getPrefsName(), name, value);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(name, value);
                editor.apply();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Resets the cached appId and sessionToken to empty strings rather than null, so their getters
     * keep returning empty without rereading storage; it then writes empty strings under two keys
     * through putString.
     */
    public void clear() {
        appId = "";
        sessionToken = "";
        putString(StringDecodeKt.decodeString(new byte[]{}, 101), "");
        putString(NativeStringDecoder.decodeString(new byte[]{}, 207), "");
    }

    /**
     * Empties only the local SharedPreferences, whatever the remote mode; the cached fields of the
     * singleton keep their current values.
     */
    public void clearAll() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.apply();
        } catch (Throwable th) {
        }
    }

    public static class Holder {
        /**
         * The JVM initialises this static field once, when Holder is first used, and does so
         * thread-safely, so every caller of getInstance shares this one instance.
         */
        private static ConfigStore instance = new ConfigStore();

        public static ConfigStore getInstance() {
            return instance;
        }
    }

    /**
     * Each setter compares its argument with the singleton's cached field and returns early when
     * they are equal; otherwise it updates the cache at once and queues the value under its key.
     * Setters return this so calls can be chained. Example: setPort(8080).setPort(8080) queues a
     * single entry, because after the first call the cache already holds 8080.
     */
    public static class Editor {
        /**
         * Maps key to value; a later put under the same key replaces the earlier one, and the
         * boxed Java type of the value decides which typed writer save uses.
         */
        private Map<String, Object> pending = new HashMap<>();

        public Editor setAppId(String value) {
            // A null argument skips the equality check, so null always resets the cache and queues
            // an empty string.
            if (value != null && value.equals(ConfigStore.getInstance().appId)) {
                return this;
            }
            ConfigStore.getInstance().appId = value;
            pending.put(NativeStringDecoder.decodeString(new byte[]{}, 107), value == null ? "" : value);
            return this;
        }

        public Editor setSessionToken(String value) {
            if (value != null && value.equals(ConfigStore.getInstance().sessionToken)) {
                return this;
            }
            ConfigStore.getInstance().sessionToken = value;
            pending.put(NativeStringDecoder.decodeString(new byte[]{}, 138), value == null ? "" : value);
            return this;
        }

        public Editor setEnabled(int value) {
            if (ConfigStore.getInstance().enabledFlag == value) {
                return this;
            }
            ConfigStore.getInstance().enabledFlag = value;
            pending.put(NativeStringDecoder.decodeString(new byte[]{}, 127), value);
            return this;
        }

        public Editor setSwitchMode(int value) {
            if (ConfigStore.getInstance().switchMode == value) {
                return this;
            }
            ConfigStore.getInstance().switchMode = value;
            pending.put(StringDecodeKt.decodeString(new byte[]{}, 35), value);
            return this;
        }

        /**
         * Unlike the other setters, this one has no cached field to compare against, so it always
         * queues its value.
         */
        public Editor setFlag(boolean value) {
            pending.put(NativeStringDecoder.decodeString(new byte[]{}, 255), value);
            return this;
        }

        public Editor setSampleRate(float value) {
            // An exact float comparison decides whether the value counts as unchanged.
            if (ConfigStore.getInstance().sampleRate == value) {
                return this;
            }
            ConfigStore.getInstance().sampleRate = value;
            pending.put(NativeStringDecoder.decodeString(new byte[]{}, 201), value);
            return this;
        }

        public Editor setPollInterval(int value) {
            if (ConfigStore.getInstance().pollInterval == value) {
                return this;
            }
            ConfigStore.getInstance().pollInterval = value;
            pending.put(NativeStringDecoder.decodeString(new byte[]{}, 246), value);
            return this;
        }

        public Editor setSessionDuration(int value) {
            // This compares against and updates maxAge, the field that getMaxAge returns.
            if (ConfigStore.getInstance().maxAge == value) {
                return this;
            }
            ConfigStore.getInstance().maxAge = value;
            pending.put(StringDecodeKt.decodeString(new byte[]{}, 82), value);
            return this;
        }

        public Editor setPageLimit(int pageLimit) {
            if (ConfigStore.getInstance().pageLimit == pageLimit) {
                return this;
            }
            ConfigStore.getInstance().pageLimit = pageLimit;
            pending.put(StringDecodeKt.decodeString(new byte[]{}, 197), pageLimit);
            return this;
        }

        public Editor setPort(int value) {
            if (ConfigStore.getInstance().port == value) {
                return this;
            }
            ConfigStore.getInstance().port = value;
            pending.put(StringDecodeKt.decodeString(new byte[]{}, 73), value);
            return this;
        }

        public Editor setThreadCount(int value) {
            if (ConfigStore.getInstance().threadCount == value) {
                return this;
            }
            ConfigStore.getInstance().threadCount = value;
            pending.put(StringDecodeKt.decodeString(new byte[]{}, 186), value);
            return this;
        }

        /**
         * The long autoboxes to Long, so save writes it through the long branch.
         */
        public Editor setCacheSize(long value) {
            if (ConfigStore.getInstance().cacheSize == value) {
                return this;
            }
            ConfigStore.getInstance().cacheSize = value;
            pending.put(NativeStringDecoder.decodeString(new byte[]{}, 216), value);
            return this;
        }

        public Editor setPriority(int value) {
            if (ConfigStore.getInstance().priority == value) {
                return this;
            }
            ConfigStore.getInstance().priority = value;
            pending.put(StringDecodeKt.decodeString(new byte[]{}, 253), value);
            return this;
        }

        public Editor setDeviceModel(String deviceModel) {
            // Writes the public deviceModel field directly; as with the other string setters, null
            // always passes the check and is stored as an empty string.
            if (deviceModel != null && deviceModel.equals(ConfigStore.getInstance().deviceModel)) {
                return this;
            }
            ConfigStore.getInstance().deviceModel = deviceModel;
            pending.put(StringDecodeKt.decodeString(new byte[]{}, 20), deviceModel == null ? "" : deviceModel);
            return this;
        }

        /**
         * A null object changes nothing; a missing entry, or one that cannot be read as a number,
         * counts as 0 and is then compared with the cached debugMode.
         */
        public Editor setDebugMode(JSONObject data) {
            if (data == null) {
                return this;
            }
            int value = data.optInt(StringDecodeKt.decodeString(new byte[]{}, 33), 0);
            if (ConfigStore.getInstance().debugMode == value) {
                return this;
            }
            ConfigStore.getInstance().debugMode = value;
            pending.put(NativeStringDecoder.decodeString(new byte[]{}, 235), value);
            return this;
        }

        /**
         * Picks the backend once for the whole batch. In remote mode each entry is written by its
         * own ProviderPrefs call; locally, all entries go through one editor and a synchronous
         * commit. Values of any other type are skipped. The pending map is not cleared, so calling
         * save again rewrites the same entries.
         */
        public void save() {
            try {
                if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                    String name = ConfigStore.getPrefsName();
                    for (Map.Entry<String, Object> entry : pending.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            ProviderPrefs.putBoolean(name, key, (Boolean) value);
                        } else if (value instanceof Long) {
                            ProviderPrefs.putLong(name, key, (Long) value);
                        } else if (value instanceof Float) {
                            ProviderPrefs.putFloat(name, key, (Float) value);
                        } else if (value instanceof Integer) {
                            ProviderPrefs.putInteger(name, key, (Integer) value);
                        } else if (value instanceof String) {
                            ProviderPrefs.putString(name, key, (String) value);
                        }
                    }
                } else {
                    SharedPreferences.Editor editor = ConfigStore.getInstance().prefs.edit();
                    for (Map.Entry<String, Object> entry : pending.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) value);
                        } else if (value instanceof Long) {
                            editor.putLong(key, (Long) value);
                        } else if (value instanceof Float) {
                            editor.putFloat(key, (Float) value);
                        } else if (value instanceof Integer) {
                            editor.putInt(key, (Integer) value);
                        } else if (value instanceof String) {
                            editor.putString(key, (String) value);
                        }
                    }
                    editor.commit();
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
