/*
 * Keeps three process-wide cache configurations in static fields and moves them between JSON
 * sources. parseConfigs replaces them from a JSON payload, loadConfigs restores the primary and
 * secondary ones from an IntPrefStore, and saveConfigs writes all three back. getDefaultConfig
 * lazily reads the default one from the SettingsStore singleton. CacheConfig parses one
 * configuration object with a default for each field and nests a CacheStrategy built from a
 * sub-object. Each parse or load swaps in a new instance rather than editing the old one.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    /**
     * Each field stays null until it is parsed or loaded, or for the default, lazily read; while
     * null, the getters fall back to default-valued configs.
     */
    private static CacheConfig defaultConfig;
    private static CacheConfig primaryConfig;
    private static CacheConfig secondaryConfig;

    /**
     * Reads storage only on a call that finds the field null. A missing or empty stored string
     * gives a config with constructor defaults, except that intervalMs is forced to 0 instead of
     * 1. Malformed JSON is swallowed and the field stays null, so this returns null and the read
     * is tried again on the next call.
     */
    public static CacheConfig getDefaultConfig() {
        if (defaultConfig == null) {
            String json = SettingsStore.getInstance().getString(NativeStringDecoder.decodeString(new byte[]{}, 173), null);
            try {
                if (TextUtils.isEmpty(json)) {
                    CacheConfig cacheConfig = new CacheConfig(new JSONObject());
                    defaultConfig = cacheConfig;
                    CacheConfig.setIntervalMs(cacheConfig, 0);
                } else {
                    defaultConfig = new CacheConfig(new JSONObject(json));
                }
            } catch (JSONException e) {
            }
        }
        return defaultConfig;
    }

    /**
     * Primary and secondary go to the passed store, while the default goes to the SettingsStore
     * singleton. A config that is still null is skipped, so a value saved earlier stays in
     * storage.
     */
    public static void saveConfigs(IntPrefStore store) {
        if (primaryConfig != null) {
            store.putString(StringDecodeKt.decodeString(new byte[]{}, 158), primaryConfig.toJsonString());
        }
        if (secondaryConfig != null) {
            store.putString(NativeStringDecoder.decodeString(new byte[]{}, 120), secondaryConfig.toJsonString());
        }
        if (defaultConfig != null) {
            SettingsStore.getInstance().putString(NativeStringDecoder.decodeString(new byte[]{}, 104), defaultConfig.toJsonString());
        }
    }

    /**
     * A missing key yields "", and new JSONObject("") throws, so that field keeps its current
     * value. The two reads are independent, so one failing does not block the other.
     */
    public static void loadConfigs(IntPrefStore store) {
        try {
            JSONObject primaryJson = new JSONObject(store.getString(StringDecodeKt.decodeString(new byte[]{}, 11), ""));
            primaryConfig = new CacheConfig(primaryJson);
        } catch (JSONException e) {
        }
        try {
            JSONObject secondaryJson = new JSONObject(store.getString(StringDecodeKt.decodeString(new byte[]{}, 8), ""));
            secondaryConfig = new CacheConfig(secondaryJson);
        } catch (JSONException e2) {
        }
    }

    /**
     * When nothing has been set, every call builds and returns a new default-valued config that is
     * never stored, so two calls give different instances.
     */
    public static CacheConfig getPrimaryConfig() {
        CacheConfig cacheConfig = primaryConfig;
        return cacheConfig == null ? new CacheConfig(new JSONObject()) : cacheConfig;
    }

    public static CacheConfig getSecondaryConfig() {
        CacheConfig cacheConfig = secondaryConfig;
        return cacheConfig == null ? new CacheConfig(new JSONObject()) : cacheConfig;
    }

    /**
     * data must be non-null. Only entries present as JSON objects replace a field; an absent or
     * non-object entry leaves that config as it was, so a payload with only the primary keeps the
     * other two.
     */
    public static void parseConfigs(JSONObject data) {
        JSONObject configsObj = data.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 100));
        if (configsObj != null) {
            JSONObject primaryObj = configsObj.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 205));
            if (primaryObj != null) {
                primaryConfig = new CacheConfig(primaryObj);
            }
            JSONObject secondaryObj = configsObj.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 129));
            if (secondaryObj != null) {
                secondaryConfig = new CacheConfig(secondaryObj);
            }
            JSONObject defaultObj = configsObj.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 6));
            if (defaultObj != null) {
                defaultConfig = new CacheConfig(defaultObj);
            }
        }
    }

    /**
     * One cache configuration with a default for each field; the getters return stored values,
     * except getCount, which normalizes.
     */
    public static class CacheConfig {
        private boolean enabled;
        private int count;
        private int limit;
        private int level;
        private int intervalMs;
        private int ttlMs;
        private int delay;
        private int priority;
        private CacheStrategy strategy;
        private int weight;
        private boolean reportEnabled = false;

        public int getCount() {
            // Non-positive counts are normalized to 1 and stored back
            if (this.count <= 0) {
                this.count = 1;
            }
            return this.count;
        }

        public int getLimit() {
            return this.limit;
        }

        public int getWeight() {
            return this.weight;
        }

        public int getLevel() {
            return this.level;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public int getIntervalMs() {
            return this.intervalMs;
        }

        public int getTtlMs() {
            return this.ttlMs;
        }

        public int getPriority() {
            return this.priority;
        }

        public CacheStrategy getStrategy() {
            return this.strategy;
        }

        public int getDelay() {
            return this.delay;
        }

        /**
         * Static setter that also returns the value it stored; getDefaultConfig uses it to set
         * intervalMs to 0 on the empty-config path.
         */
        public static int setIntervalMs(CacheConfig cacheConfig, int i) {
            cacheConfig.intervalMs = i;
            return i;
        }

        /**
         * With a non-null object, absent keys take these defaults: level 1, count 1, limit -1,
         * intervalMs 1, ttlMs 10000, delay -1, priority and weight 0, enabled and reportEnabled
         * false. With null, every number is 0, both flags are false and strategy stays null.
         */
        public CacheConfig(JSONObject config) {
            if (config != null) {
                this.level = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 89), 1);
                this.count = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 130), 1);
                this.limit = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 90), -1);
                this.intervalMs = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 63), 1);
                this.ttlMs = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 25), 10000);
                this.enabled = config.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 147), false);
                this.delay = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 117), -1);
                this.priority = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 234), 0);
                // Created even when the sub-object is missing; CacheStrategy then receives null
                // and keeps zero values.
                this.strategy = new CacheStrategy(config.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 135)));
                this.weight = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 81), 0);
                this.reportEnabled = config.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 195), false);
            }
        }

        /**
         * True only when reportEnabled is set, the model is non-null, its extras map is non-empty,
         * and the extras value under the key reads as 2 in text form. For example, an Integer 2 or
         * the string "2" passes and "3" fails. A value whose text is not an integer makes parseInt
         * throw NumberFormatException, which is not caught here.
         */
        public boolean isEligible(AdModel2 model) {
            if (this.reportEnabled && model != null) {
                Map<String, Object> map = model.getExtras();
                if (map != null && !map.isEmpty()) {
                    Object tmp = map.get(NativeStringDecoder.decodeString(new byte[]{}, 100));
                    if (tmp != null && Integer.parseInt(tmp.toString()) == 2) {
                        return true;
                    }
                    return false;
                }

            }
            return false;
        }

        /**
         * Any exception while filling the object is swallowed and the entries put so far are
         * returned. With a null strategy, as after a null constructor argument, the output stops
         * before the strategy and report entries.
         */
        public String toJsonString() {
            JSONObject cfg = new JSONObject();
            try {
                cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 154), this.level);
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 176), this.count);
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 229), this.limit);
                cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 129), this.intervalMs);
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 55), this.ttlMs);
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 45), this.enabled);
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 199), this.delay);
                cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 98), this.priority);
                cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 139), this.weight);
                JSONObject strategyObj = this.strategy.toJson();
                cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 84), strategyObj);
                cfg.put(StringDecodeKt.decodeString(new byte[]{}, 218), this.reportEnabled);
            } catch (Exception e) {
            }
            return cfg.toString();
        }
    }

    /**
     * Nested strategy parsed from a config's sub-object. With null input, every number is 0 and
     * levelRules is null; with a non-null input, maxAge and cacheTtl default to 60 and the rest to
     * 0.
     */
    public static class CacheStrategy {
        private int maxCount;
        private int minCount;
        private int maxAge;
        private int cacheTtl;
        private int refreshInterval;
        private LinkedHashMap<Integer, Integer> levelRules;
        private int batchSize;
        private int reuseWindow;
        private int priority;
        private int prefetchThreshold;
        private int retryLimit;

        public int getRetryLimit() {
            return this.retryLimit;
        }

        public int getRefreshInterval() {
            return this.refreshInterval;
        }

        public int getPrefetchThreshold() {
            return this.prefetchThreshold;
        }

        public int getReuseWindow() {
            return this.reuseWindow;
        }

        public int getMaxAge() {
            return this.maxAge;
        }

        public int getMinCount() {
            return this.minCount;
        }

        public LinkedHashMap<Integer, Integer> getLevelRules() {
            return this.levelRules;
        }

        public int getCacheTtl() {
            return this.cacheTtl;
        }

        public int getMaxCount() {
            return this.maxCount;
        }

        public int getBatchSize() {
            return this.batchSize;
        }

        public int getPriority() {
            return this.priority;
        }

        public CacheStrategy(JSONObject config) {
            if (config != null) {
                this.maxCount = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 59), 0);
                this.minCount = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 10), 0);
                this.maxAge = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 187), 60);
                this.cacheTtl = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 95), 60);
                this.refreshInterval = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 66), 0);
                JSONArray rulesArray = config.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 238));
                LinkedHashMap<Integer, Integer> levelRulesTmp = new LinkedHashMap<>();
                // Each rule is a [key, value] pair; non-positive keys are skipped
                if (rulesArray != null && rulesArray.length() > 0) {
                    for (int i = 0; i < rulesArray.length(); i++) {
                        JSONArray rule = rulesArray.optJSONArray(i);
                        // A pair with no second element gets the value 0. A repeated key keeps its
                        // first position in the LinkedHashMap but takes the last value:
                        // [[3,5],[0,9],[3,7]] gives {3=7}.
                        int key = rule.optInt(0);
                        int value = rule.optInt(1);
                        if (key > 0) {
                            levelRulesTmp.put(key, value);
                        }
                    }
                }
                // With a non-null config this is an empty map rather than null, even when no rules
                // array is present.
                this.levelRules = levelRulesTmp;
                this.batchSize = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 118), 0);
                this.reuseWindow = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 143), 0);
                this.priority = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 136), 0);
                this.prefetchThreshold = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 206), 0);
                this.retryLimit = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 80), 0);
            }
        }

        /**
         * levelRules is written as an array of [key, value] pairs in the map's insertion order, or
         * as an empty array when null or empty. Exceptions are swallowed and the object is
         * returned as filled so far.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 99), this.maxCount);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 253), this.minCount);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 79), this.maxAge);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 85), this.cacheTtl);
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 228), this.refreshInterval);
                JSONArray levelRulesArray = new JSONArray();
                if (this.levelRules != null && !this.levelRules.isEmpty()) {
                    for (Integer key : this.levelRules.keySet()) {
                        JSONArray pair = new JSONArray();
                        pair.put(key);
                        pair.put(this.levelRules.get(key));
                        levelRulesArray.put(pair);
                    }
                }
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 173), levelRulesArray);
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 199), this.batchSize);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 219), this.reuseWindow);
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 189), this.priority);
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 17), this.prefetchThreshold);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 34), this.retryLimit);
            } catch (Exception e) {
            }
            return obj;
        }
    }
}
