/*
 * Holds one ad's numeric and string settings, parsed once from a JSON object in the constructor
 * and then read mostly through static accessors that take an AdModel. Each static accessor goes
 * through getConfig, which finds a config only on AdModel2 instances; any other model, or null,
 * gets a fixed default that for most fields equals the field's initializer and the constructor's
 * optInt fallback. putInto writes the values back out as one nested object, and a few instance
 * getters serve callers already holding a config. The download accessors at the end ignore their
 * argument and return fixed empty answers.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.NativePageChecker;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig2 {

    private int maxDuration = 0;
    private String sceneId;
    private String sceneName;
    private int loopCount = 1;
    private int retryCount = 1;
    private int splashType = 1;
    private int maxRetry = 1;
    private int sceneType = 1;
    private int closeMode = 0;
    private int preload = 0;
    private int autoLoad = 0;
    /**
     * The same 300 appears here, as the constructor's optInt fallback and in getTimeoutMs's null
     * branch; changing one without the others makes a missing key and a missing config give
     * different timeouts.
     */
    private int timeoutMs = 300;
    private int bufferSize = -1;
    private int enabled = 1;
    private int playMode = 1;
    private int cacheSizeMb = 30 << 20;
    private int autoPlay = 0;
    private int muteFlag = 0;
    private int waitMs = 0;
    private int fallback = 0;
    private int delayMs = 0;

    /**
     * A null JSON returns at once, leaving every field at its initializer: sceneId and sceneName
     * stay null and recordConfig is never called. Otherwise each int is read with optInt under a
     * key from a decoder call, and a missing or non-numeric entry falls back to the field's
     * starting value; for example, an absent timeout key leaves timeoutMs at 300.
     */
    public AdConfig2(JSONObject json) {
        if (json == null) return;
        sceneType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 240), 1);
        closeMode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 96), 0);
        bufferSize = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 9), -1);
        preload = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 108), 0);
        autoLoad = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 174), 0);
        timeoutMs = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 138), 300);
        enabled = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 162), 1);
        maxDuration = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 174), 0);
        loopCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 144), 1);
        splashType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 3), 1);
        maxRetry = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 191), 1);
        retryCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 53), 1);
        playMode = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 229), 1);
        cacheSizeMb = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 227), 30 << 20);
        autoPlay = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 208), 0);
        muteFlag = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 18), 0);

        // When ProcessUtils.isMainProcess() reports true, waitMs is forced to 0 whatever the JSON
        // holds, so only other processes honour the configured wait.
        if (ProcessUtils.isMainProcess()) {
            waitMs = 0;
        } else {
            waitMs = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 186), 0);
        }

        fallback = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 105), 0);
        delayMs = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 101), 0);

        // optString returns an empty string for a missing key, so once a non-null JSON is parsed
        // these two are never null.
        sceneId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 2));
        sceneName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 146));

        // Runs only after both scene values are read, once for each config built from non-null
        // JSON.
        NativePageChecker.recordConfig(sceneId, sceneName);
    }

    /**
     * instanceof is false for null and for any model that is not an AdModel2, so both cases yield
     * null and each caller falls back to its own default; for example, getLoopCount(null) returns
     * 1.
     */
    private static AdConfig2 getConfig(AdModel model) {
        if (!(model instanceof AdModel2)) return null;
        return ((AdModel2) model).getAdConfig();
    }

    /**
     * Only an exact 1 counts as enabled; 0, 2 or a missing config all give false. isMuted,
     * isAutoPlay, isAutoLoad and isPreload apply the same exact-1 test to their own flags.
     */
    public static boolean isEnabled(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg != null && cfg.enabled == 1;
    }

    public static int getLoopCount(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 1 : cfg.loopCount;
    }

    public static int getRetryCount(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 1 : cfg.retryCount;
    }

    public static boolean isMuted(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg != null && cfg.muteFlag == 1;
    }

    public static boolean isAutoPlay(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg != null && cfg.autoPlay == 1;
    }

    /**
     * Without a config, returns one fixed decoded string. With fallback 1 and a non-null source,
     * returns a second fixed string. In every other case it starts a builder with a decoded prefix
     * followed by the fallback number, then passes the builder and the source, which may be null,
     * to CommonUtils.appendDecodedStringResult and returns that result.
     */
    public static String buildTag(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        if (cfg == null) return NativeStringDecoder.decodeString(new byte[]{}, 21);
        int fb = cfg.getFallback();
        String src = model instanceof AdModel2 ? ((AdModel2) model).getSource() : null;
        if (fb == 1 && src != null) return StringDecodeKt.decodeString(new byte[]{}, 20);
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 24))
                .append(fb);
        return CommonUtils.appendDecodedStringResult(new byte[]{-51}, 217, sb, src);
    }

    public static int getBufferSize(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? -1 : cfg.bufferSize;
    }

    public static int getSplashType(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 1 : cfg.splashType;
    }

    public static int getSceneType(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 1 : cfg.sceneType;
    }

    public static int getMaxDuration(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 0 : cfg.maxDuration;
    }

    public static int getTimeoutMs(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 300 : cfg.timeoutMs;
    }

    /**
     * Returns an empty string when there is no config, but null when the config was built from
     * null JSON, so callers still need a null check.
     */
    public static String getSceneId(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? "" : cfg.sceneId;
    }

    public static String getSceneName(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? "" : cfg.sceneName;
    }

    public static int getMaxRetry(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 1 : cfg.maxRetry;
    }

    // The configured value is in megabytes; the result is in bytes.
    public static int getCacheSize(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        // 30 << 20 is 31,457,280, which is already a byte count and is returned unscaled; a
        // configured 10 becomes 10 * 1024 * 1024 = 10,485,760.
        if (cfg == null) return 30 << 20;
        return cfg.cacheSizeMb * 1024 * 1024;
    }

    public static int getCloseMode(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 0 : cfg.closeMode;
    }

    public static int getFallbackMode(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        // Reads through the instance getter getFallback rather than the field, so both paths
        // report the same value.
        return cfg == null ? 0 : cfg.getFallback();
    }

    /**
     * This is 0 in the main process even when the JSON carries a wait, because the constructor
     * discards it there.
     */
    public static int getWaitMs(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 0 : cfg.waitMs;
    }

    public static int getPlayMode(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg == null ? 1 : cfg.playMode;
    }

    public static boolean isAutoLoad(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg != null && cfg.autoLoad == 1;
    }

    public static boolean isPreload(AdModel model) {
        AdConfig2 cfg = getConfig(model);
        return cfg != null && cfg.preload == 1;
    }

    /**
     * The instance getters below give direct access for callers that already hold a config.
     * getClosePolicy and getRepeatCount return the same fields as the static getCloseMode and
     * getLoopCount, but they have no default branch.
     */
    public int getLoadWaitMs() {
        return waitMs;
    }

    public int getFallback() {
        return fallback;
    }

    public int getClosePolicy() {
        return closeMode;
    }

    public int getRepeatCount() {
        return loopCount;
    }

    /**
     * Builds the nested object first and attaches it to outer as the last step, so outer gains it
     * only if every put succeeds. A JSONException is logged and swallowed, which leaves outer
     * unchanged.
     */
    public void putInto(JSONObject outer) {
        try {
            JSONObject cfg = new JSONObject();
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 99), sceneType);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 66), closeMode);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 139), bufferSize);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 164), preload);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 88), autoLoad);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 35), timeoutMs);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 131), enabled);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 50), maxDuration);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 143), loopCount);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 170), retryCount);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 40), splashType);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 94), maxRetry);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 186), playMode);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 143), cacheSizeMb);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 210), autoPlay);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 146), muteFlag);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 158), waitMs);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 65), fallback);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 128), sceneId);
            cfg.put(StringDecodeKt.decodeString(new byte[]{}, 11), sceneName);
            cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 15), delayMs);
            outer.put(StringDecodeKt.decodeString(new byte[]{}, 60), cfg);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Uses the same exact-1 test as the static isEnabled, but on this instance, so it needs no
     * model lookup.
     */
    public boolean isConfigEnabled() {
        return enabled == 1;
    }

    // The download part of the ad's config, read by the click chain (feedback.action); no ad block here fills
    // it, so each answers as an absent config: no download mode, size limit or landing type, no card text.
    public static int getDownloadMode(AdModel model) {
        return 0;
    }

    public static long getSizeLimit(AdModel model) {
        return 0L;
    }

    public static int getLandingType(AdModel model) {
        return 0;
    }

    public static String getCardTitle(AdModel model) {
        return "";
    }

    public static String getCardDescription(AdModel model) {
        return "";
    }

    /**
     * false agrees with getDownloadMode's 0, so callers that check either one see no download.
     */
    public static boolean isDownload(AdModel model) {
        return false;
    }

    public static int getDownloadType(AdModel model) {
        return 0;
    }

    public static boolean isDownloadCheckDisabled(AdModel model) {
        return false;
    }
}
