/*
 * Keeps the current RemoteConfig for one slot and refreshes it from three sources: the value read
 * through ReportHelper (fetchConfig), the preference cache (loadCachedConfig) and a new payload
 * (saveConfig). All three turn a JSONObject into a RemoteConfig via parseConfig, and config is
 * replaced only by a non-null result, so it starts as a default instance and is never null.
 * saveConfig also writes the accepted JSON to the slot's preferences and reports it, or writes and
 * reports an empty string when nothing usable came out. The static lock pairs each preference
 * write with its report across all loaders.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.network2.ConfigLog;
import com.bytedance.sdk.component.network2.ReportHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {
    /**
     * Static, so one lock is shared by every loader and slot.
     */
    private static final Object lock = new Object();
    private RemoteConfig config;
    private Context context;
    /**
     * When false, saveConfig and loadCachedConfig return at once; fetchConfig does not check it.
     */
    private boolean enabled = true;
    /**
     * Selects the replacer from ConfigManager and is passed to every ReportHelper call, keeping
     * slots apart.
     */
    private int slot;

    public ConfigLoader(Context context, boolean enabledFlag, int slot) {
        this.context = context;
        this.enabled = enabledFlag;
        this.slot = slot;
        this.config = new RemoteConfig();
    }

    public RemoteConfig getConfig() {
        return config;
    }


    /**
     * Reads the value stored under type 1 and this slot, the same pair saveConfig passes to
     * ReportHelper.report; any parse or read error is logged and the current config is kept.
     */
    public void fetchConfig() {
        try {
            String localConfig = ReportHelper.getValue(context, 1, slot);
            // An empty value, including the empty string saveConfig reports on failure, leaves
            // config unchanged.
            if (TextUtils.isEmpty(localConfig)) {
                ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 34), StringDecodeKt.decode(new byte[]{116, 116, 109, 54, 48, 53, 102, 71, 116, 51, 48, 120, 72, 107, 79, 48, 109, 114, 109, 56, 98, 89, 74, 111, 104, 90, 81, 48, 82, 56, 100, 85, 66, 117, 51, 99, 121, 68, 80, 105, 68, 65, 78, 110, 78, 103, 68, 99, 100, 80, 57, 65, 54, 55, 57, 97, 10}, 213));
                return;
            }
            JSONObject localJson = new JSONObject(localConfig);
            RemoteConfig remoteConfig = parseConfig(localJson);
            ConfigLog.log(NativeStringDecoder.decodeString(new byte[]{}, 91), NativeStringDecoder.decodeString(new byte[]{-6, -107, -10, -97, -37, -118, -5, 49, 125, 82, 15, -8, -42, -11, -16, 33, -50, 36, -55, -40, 120, 11, -117, 24, 74, -95, -112, -124, 127, -82, 64, 79, 44, 115, 95, -124, 101, -20, 4, -1}, 147) + (remoteConfig == null ? StringDecodeKt.decode(new byte[]{}, 217) : remoteConfig.toString()));
            if (remoteConfig != null) {
                this.config = remoteConfig;
            }
        } catch (Throwable tr) {
            ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 219), StringDecodeKt.decode(new byte[]{}, 57) + tr.getMessage());
        }
    }


    /**
     * Builds a config object from the payload, merging matching pieces when the replacer allows
     * it, then parses, caches and reports it; every path ends with a preference write and a
     * report, except the inner rethrow path.
     */
    public void saveConfig(JSONObject payload) {
        if (!enabled) {
            ConfigLog.log(NativeStringDecoder.decodeString(new byte[]{}, 252), NativeStringDecoder.decodeString(new byte[]{}, 14));
            return;
        }

        // Notifies the replacer before any parsing, so it fires even when the payload is later
        // rejected.
        ConfigManager.getInstance().getReplacer(slot).onConfigReceived();
        RemoteConfig remoteConfig;
        String json = null;
        try {
            JSONObject remoteConfigObj = null;
            boolean hasCombatConfig = payload.optInt(NativeStringDecoder.decodeString(new byte[]{}, 253), 0) > 0;
            JSONArray pieces = payload.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 23));

            // Merging needs all three: the replacer's switch, a positive integer flag in the
            // payload and a present piece array.
            if (ConfigManager.getInstance().getReplacer(slot).isMergeEnabled() && hasCombatConfig && pieces != null) {
                ArrayList<JSONObject> innerConfigs = new ArrayList<>();
                for (int i = 0; i < pieces.length(); i++) {
                    // Each piece must be a JSONObject holding the nested object; a missing one
                    // throws and sends control to the catch block below.
                    JSONObject piece = (JSONObject) pieces.get(i);
                    JSONObject remote = piece.getJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 153));
                    String type = remote.optString(NativeStringDecoder.decodeString(new byte[]{}, 38), "");
                    // Pieces whose type string does not match are skipped.
                    if (type.equals(StringDecodeKt.decode(new byte[]{}, 245))) {
                        JSONObject cfg = remote.getJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 90));
                        innerConfigs.add(cfg);
                    }
                }

                // Merge the inner configs of the matching pieces into one object
                if (!innerConfigs.isEmpty()) {
                    remoteConfigObj = new JSONObject();
                    for (JSONObject piece : innerConfigs) {
                        Iterator<String> iterator = piece.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Keys repeat across pieces, so a later piece overwrites an earlier
                            // one: pieces {a:1} then {a:2} leave a as 2.
                            remoteConfigObj.put(key, piece.getString(key));
                        }
                    }
                }
            }

            JSONObject configObj = payload.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 96));
            // With neither object, configObj stays null; parseConfig(null) then throws inside
            // itself and returns null, so the empty-string branch runs.
            if (configObj == null && remoteConfigObj == null) {
                ConfigLog.logError(StringDecodeKt.decode(new byte[]{}, 95), NativeStringDecoder.decodeString(new byte[]{}, 141));
            } else if (configObj == null) {
                // With only merged data, it is wrapped under its own key in a new object.
                configObj = new JSONObject();
                configObj.put(NativeStringDecoder.decodeString(new byte[]{}, 213), remoteConfigObj);
            } else if (remoteConfigObj != null) {
                // With both, the merged object is added into the payload's own config object,
                // which is modified in place.
                configObj.put(NativeStringDecoder.decodeString(new byte[]{}, 129), remoteConfigObj);
            }

            remoteConfig = parseConfig(configObj);
            ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 51), NativeStringDecoder.decodeString(new byte[]{}, 155) + (remoteConfig == null ? StringDecodeKt.decode(new byte[]{}, 169) : remoteConfig.toString()));
            if (remoteConfig != null) {
                this.config = remoteConfig;
                // json is set only here, so the else branch below always writes a non-null string.
                json = configObj.toString();
            }
        } catch (Throwable tr) {
            // If logging or resetting fails, the cache is still cleared and reported before the
            // error is rethrown.
            try {
                LogUtils.printStackTrace(tr);
                // Any failure resets config to defaults, unlike fetchConfig, which keeps the old
                // value.
                this.config = new RemoteConfig();
            } catch (Throwable inner) {
                synchronized (lock) {
                    SharedPreferences prefs = PluginPrefs.getPrefs(context, ConfigManager.getInstance().getReplacer(slot).getPrefsName(), Context.MODE_PRIVATE);
                    prefs.edit().putString(StringDecodeKt.decode(new byte[]{}, 76), "").apply();
                    ReportHelper.report(context, 1, "", slot);
                }
                throw inner;
            }
            // After a handled failure, the cache is cleared and an empty value reported, and the
            // method returns before the normal write.
            synchronized (lock) {
                SharedPreferences prefs = PluginPrefs.getPrefs(context, ConfigManager.getInstance().getReplacer(slot).getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putString(StringDecodeKt.decode(new byte[]{}, 186), "").apply();
                ReportHelper.report(context, 1, "", slot);
            }
            return;
        }

        // A parse failure stores an empty string, which both loaders treat as no cache.
        if (remoteConfig == null) {
            synchronized (lock) {
                SharedPreferences prefs = PluginPrefs.getPrefs(context, ConfigManager.getInstance().getReplacer(slot).getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putString(NativeStringDecoder.decodeString(new byte[]{}, 17), "").apply();
                ReportHelper.report(context, 1, "", slot);
            }
        } else {
            synchronized (lock) {
                SharedPreferences prefs = PluginPrefs.getPrefs(context, ConfigManager.getInstance().getReplacer(slot).getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putString(StringDecodeKt.decode(new byte[]{}, 32), json).apply();
                ReportHelper.report(context, 1, json, slot);
            }
        }
    }


    /**
     * Starts from a fresh RemoteConfig so any absent key keeps its default; any exception,
     * including a null obj, is printed and turns into null.
     */
    private RemoteConfig parseConfig(JSONObject obj) {
        final int STATE_OK = 0;
        try {
            RemoteConfig cfg = new RemoteConfig();

            // The presence check and the read each decode their own key; a present non-integer
            // value throws and the whole parse returns null.
            if (obj.has(NativeStringDecoder.decodeString(new byte[]{}, 24))) {
                int flag = obj.getInt(NativeStringDecoder.decodeString(new byte[]{}, 58));
                // Any non-zero integer means true: 2 gives true, 0 gives false.
                cfg.forceRefresh = flag != STATE_OK;
            }

            if (obj.has(StringDecodeKt.decode(new byte[]{}, 223))) {
                int flag = obj.getInt(NativeStringDecoder.decodeString(new byte[]{}, 144));
                cfg.enabled = flag != STATE_OK;
            }

            if (obj.has(NativeStringDecoder.decodeString(new byte[]{}, 203))) {
                JSONArray arr = obj.getJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 255));
                // Values are all 0, so the map serves as a set: empty strings are dropped and
                // duplicates collapse to one entry.
                Map<String, Integer> blocked = new HashMap<>();
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        String item = arr.getString(i);
                        if (!TextUtils.isEmpty(item)) {
                            blocked.put(item, 0);
                        }
                    }
                }
                // A present but empty array yields an empty map, while an absent key yields null.
                cfg.blockedKeys = blocked;
            } else {
                cfg.blockedKeys = null;
            }

            if (obj.has(StringDecodeKt.decode(new byte[]{}, 89))) {
                JSONObject extras = obj.getJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 127));
                Map<String, String> extraMap = new HashMap<>();
                if (extras.length() > 0) {
                    Iterator keys = extras.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String val = extras.getString(key);
                        // Entries with an empty key or an empty value are left out.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                            extraMap.put(key, val);
                        }
                    }
                }
                cfg.extras = extraMap;
            } else {
                cfg.extras = null;
            }

            // optInt falls back to the current default, e.g. timeoutMs stays 900 when its key is
            // absent.
            cfg.maxEntries = obj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 162), cfg.maxEntries);
            cfg.minLevel = obj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 254), cfg.minLevel);
            cfg.sampleRate = obj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 109), cfg.sampleRate);
            cfg.maxRetries = obj.optInt(StringDecodeKt.decode(new byte[]{}, 74), cfg.maxRetries);
            cfg.version = obj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 212), cfg.version);
            cfg.batchSize = obj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 166), cfg.batchSize);
            cfg.timeoutMs = obj.optInt(StringDecodeKt.decode(new byte[]{}, 197), cfg.timeoutMs);
            cfg.expireMinutes = obj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 104), cfg.expireMinutes);
            cfg.configId = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 26), cfg.configId);
            return cfg;
        } catch (Throwable tr) {
            LogUtils.printStackTrace(tr);
            return null;
        }
    }


    /**
     * Restores config from the slot's preferences; a missing or empty entry is logged and config
     * is kept.
     */
    public void loadCachedConfig() {
        if (!enabled) {
            return;
        }

        SharedPreferences prefs = PluginPrefs.getPrefs(context, ConfigManager.getInstance().getReplacer(slot).getPrefsName(), Context.MODE_PRIVATE);
        String cached = prefs.getString(NativeStringDecoder.decodeString(new byte[]{}, 164), null);
        if (TextUtils.isEmpty(cached)) {
            ConfigLog.log(NativeStringDecoder.decodeString(new byte[]{}, 7), StringDecodeKt.decode(new byte[]{}, 210));
            return;
        }

        try {
            JSONObject json = new JSONObject(cached);
            RemoteConfig cfg = parseConfig(json);
            // A null parse result keeps the previous config but is still logged below.
            if (cfg != null) {
                this.config = cfg;
            }
            ConfigLog.log(NativeStringDecoder.decodeString(new byte[]{}, 220), StringDecodeKt.decode(new byte[]{}, 164) + (cfg == null ? NativeStringDecoder.decodeString(new byte[]{}, 229) : cfg.toString()));
        } catch (Throwable tr) {
            LogUtils.printStackTrace(tr);
            ConfigLog.log(NativeStringDecoder.decodeString(new byte[]{}, 116), StringDecodeKt.decode(new byte[]{}, 27) + tr.getMessage());
        }
    }
}
