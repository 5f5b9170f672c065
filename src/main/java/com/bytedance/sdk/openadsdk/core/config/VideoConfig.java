/*
 * Keeps ad video settings at two levels. The first is process-wide static switches, counts and
 * lists of inclusive integer ranges: parse fills them from a nested JSON object, save writes them
 * to an IntPrefStore, and load reads them back. The second is per-ad values, held in instances
 * that the constructor builds from JSON and toJson writes back out. Static query helpers take an
 * AdModel2 and reach its instance through getConfig. They fall back to neutral values when there
 * is none, and some combine per-ad values with the global switches when checkGlobal is true. Every
 * static field is shared by all callers, so each parse or load call overwrites values that later
 * queries read.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static members describe the global settings; the final instance fields describe one ad and are
 * set only in the constructor.
 */
public class VideoConfig {
    private static int preloadEnabled; // 预加载开关：1=开启，0=关闭
    private static int cacheEnabled; // 缓存开关：1=开启，0=关闭
    private static int loopCount; // 循环次数
    private static int retryInterval; // 重试间隔

    private static int preloadThreads; // 预加载线程数
    private static int delaySeconds; // 延迟时间
    private static int fallbackCount; // 降级前请求次数
    private static int wifiPreloadCount; // WiFi预加载数量
    private static int mobilePreloadCount; // 流量预加载数量
    private static int autoPlayFlag; // 自动播放开关：1=开启，0=关闭
    private static int maxRetry; // 最大重试次数
    private static int videoEnabled; // 视频广告开关：1=开启，0=关闭
    private static int timeoutMillis; // 超时时间
    private static int delayMillis; // 延迟时间
    /**
     * Each element of these four lists is a two-int array read as an inclusive [low, high] pair,
     * so {0, 500} accepts 0 and 500 and everything between.
     */
    private static final ArrayList<int[]> maxCount = new ArrayList<>(); // 最大次数
    private static final ArrayList<int[]> splashRanges = new ArrayList<>(); // 开屏广告范围
    private static final ArrayList<int[]> interstitialRanges = new ArrayList<>(); // 插屏广告范围
    private static final ArrayList<int[]> rewardRanges = new ArrayList<>(); // 激励广告范围

    // 从JSON配置初始化
    public VideoConfig(JSONObject json) {
        // Each per-ad field is read with optInt, so a missing or non-numeric key yields the
        // default instead of an exception; sourceType defaults to -1, which makes every check
        // requiring sourceType > 0 fail.
        sourceType = json.optInt(NativeStringDecoder.decode(new byte[]{},121), -1); // 来源类型
        level = json.optInt(NativeStringDecoder.decode(new byte[]{},78), 0); // 广告等级
        shownTimes = json.optInt(StringDecodeKt.decode(new byte[]{},181), 0); // 已展示次数
        adCount = json.optInt(StringDecodeKt.decode(new byte[]{},72), 0); // 广告数量
        rewardCount = json.optInt(StringDecodeKt.decode(new byte[]{},21), 0); // 奖励数量
        // optString returns the decoded fallback when the key is absent, so tag is set by the
        // constructor on every path.
        tag = json.optString(StringDecodeKt.decode(new byte[]{},159), NativeStringDecoder.decode(new byte[]{},250)); // 广告标签
    }

    // 获取预加载开关状态
    public static boolean isPreloadEnabled() { return preloadEnabled == 1; }

    // 获取缓存开关状态
    public static boolean isCacheEnabled() { return cacheEnabled == 1; }

    // 获取循环次数
    public static int getMaxCount() { return loopCount; }

    // 获取重试间隔
    public static int getRetryInterval() { return retryInterval; }

    // 获取预加载线程数
    public static int getThreadCount() { return preloadThreads; }

    // 获取延迟秒数
    public static int getDelaySeconds() { return delayMillis / 1000; }

    // 获取自动播放开关状态
    public static boolean isAutoPlayEnabled() { return autoPlayFlag == 1; }

    // 获取最大重试次数
    public static int getMaxRetry() { return maxRetry; }

    // 获取视频广告开关状态
    public static boolean isVideoEnabled() { return videoEnabled == 1; }

    // 获取超时时间
    public static int getTimeoutMillis() { return timeoutMillis; }

    // 解析配置JSON
    public static void parse(JSONObject json) {
        // Everything below runs only when the nested object exists; otherwise every static keeps
        // its previous value, including values from an earlier parse or load.
        JSONObject configJson = json.optJSONObject(StringDecodeKt.decode(new byte[]{},225));
        if (configJson != null) {
            try {
                // 预加载开关
                preloadEnabled = configJson.optInt(StringDecodeKt.decode(new byte[]{},190), 1);
                // Values outside 0..1 are forced back to 1, so a configured 5 or -1 both turn the
                // switch on; only an explicit 0 turns it off.
                if (preloadEnabled < 0 || preloadEnabled > 1) preloadEnabled = 1;

                // 缓存开关
                cacheEnabled = configJson.optInt(StringDecodeKt.decode(new byte[]{},208), 1);
                if (cacheEnabled < 0 || cacheEnabled > 1) cacheEnabled = 1;

                // 各项参数
                loopCount = configJson.optInt(StringDecodeKt.decode(new byte[]{},158), 3);
                retryInterval = configJson.optInt(NativeStringDecoder.decode(new byte[]{},229), 2);
                preloadThreads = configJson.optInt(StringDecodeKt.decode(new byte[]{},171), 5);
                delaySeconds = configJson.optInt(StringDecodeKt.decode(new byte[]{},140), 0);
                fallbackCount = configJson.optInt(StringDecodeKt.decode(new byte[]{},170), 3);
                wifiPreloadCount = configJson.optInt(StringDecodeKt.decode(new byte[]{},57), 3);
                mobilePreloadCount = configJson.optInt(StringDecodeKt.decode(new byte[]{},176), 3);

                // 自动播放开关
                autoPlayFlag = configJson.optInt(StringDecodeKt.decode(new byte[]{},155), 1);
                if (autoPlayFlag < 0 || autoPlayFlag > 1) autoPlayFlag = 1;

                // maxRetry is not clamped like the switches; only the four 0/1 flags are
                // normalized.
                maxRetry = configJson.optInt(NativeStringDecoder.decode(new byte[]{},191), 3);

                // 视频广告开关
                videoEnabled = configJson.optInt(StringDecodeKt.decode(new byte[]{},100), 1);
                if (videoEnabled < 0 || videoEnabled > 1) videoEnabled = 1;

                // timeoutMillis defaults to 5000 and delayMillis to 0; getDelaySeconds divides
                // delayMillis by 1000 with integer division, so 2500 becomes 2.
                timeoutMillis = configJson.optInt(StringDecodeKt.decode(new byte[]{},82), 5000);
                delayMillis = configJson.optInt(StringDecodeKt.decode(new byte[]{},249), 0);

                // 解析最大次数
                JSONArray maxCountArray = configJson.optJSONArray(NativeStringDecoder.decode(new byte[]{},243));
                // A non-empty array replaces the list; entries that are not two-element arrays are
                // skipped, so an array whose items all have the wrong shape leaves the list empty.
                if (maxCountArray != null && maxCountArray.length() > 0) {
                    maxCount.clear();
                    for (int i = 0; i < maxCountArray.length(); i++) {
                        // optInt on a pair element that is not a number yields 0, so ["a", 10]
                        // becomes {0, 10}.
                        JSONArray item = maxCountArray.optJSONArray(i);
                        if (item != null && item.length() == 2) {
                            maxCount.add(new int[]{item.optInt(0), item.optInt(1)});
                        }
                    }
                } else {
                    // When the array is missing or empty, {0, 500} is appended to whatever the
                    // list already holds rather than replacing it.
                    maxCount.add(new int[]{0, 500});
                }

                // 解析开屏广告范围
                JSONArray splashArray = configJson.optJSONArray(NativeStringDecoder.decode(new byte[]{},140));
                // Same replace-or-append rule as the list above, applied to the splash ranges.
                if (splashArray != null && splashArray.length() > 0) {
                    splashRanges.clear();
                    for (int i = 0; i < splashArray.length(); i++) {
                        JSONArray item = splashArray.optJSONArray(i);
                        if (item != null && item.length() == 2) {
                            splashRanges.add(new int[]{item.optInt(0), item.optInt(1)});
                        }
                    }
                } else {
                    splashRanges.add(new int[]{0, 500});
                }

                // 解析插屏广告范围
                JSONArray intersArray = configJson.optJSONArray(StringDecodeKt.decode(new byte[]{},179));
                // Same replace-or-append rule, applied to the interstitial ranges.
                if (intersArray != null && intersArray.length() > 0) {
                    interstitialRanges.clear();
                    for (int i = 0; i < intersArray.length(); i++) {
                        JSONArray item = intersArray.optJSONArray(i);
                        if (item != null && item.length() == 2) {
                            interstitialRanges.add(new int[]{item.optInt(0), item.optInt(1)});
                        }
                    }
                } else {
                    interstitialRanges.add(new int[]{0, 500});
                }

                // 解析激励广告范围
                JSONArray rewardArray = configJson.optJSONArray(NativeStringDecoder.decode(new byte[]{},65));
                // Same replace-or-append rule, applied to the reward ranges.
                if (rewardArray != null && rewardArray.length() > 0) {
                    rewardRanges.clear();
                    for (int i = 0; i < rewardArray.length(); i++) {
                        JSONArray item = rewardArray.optJSONArray(i);
                        if (item != null && item.length() == 2) {
                            rewardRanges.add(new int[]{item.optInt(0), item.optInt(1)});
                        }
                    }
                } else {
                    rewardRanges.add(new int[]{0, 500});
                }
            } catch (Exception e) {}
        }
    }

    // 保存配置
    public static void save(IntPrefStore prefs) {
        try {
            // Each scalar is written under its own decoded key; the first call that throws stops
            // the remaining writes, and the empty catch below hides the failure.
            prefs.putInt(NativeStringDecoder.decode(new byte[]{},234), preloadEnabled);
            prefs.putInt(NativeStringDecoder.decode(new byte[]{},127), cacheEnabled);
            prefs.putInt(NativeStringDecoder.decode(new byte[]{},229), loopCount);
            prefs.putInt(StringDecodeKt.decode(new byte[]{},246), retryInterval);
            prefs.putInt(StringDecodeKt.decode(new byte[]{},225), preloadThreads);
            prefs.putInt(StringDecodeKt.decode(new byte[]{},176), delaySeconds);
            prefs.putInt(StringDecodeKt.decode(new byte[]{},128), fallbackCount);
            prefs.putInt(StringDecodeKt.decode(new byte[]{},12), wifiPreloadCount);
            prefs.putInt(NativeStringDecoder.decode(new byte[]{},184), mobilePreloadCount);
            prefs.putInt(NativeStringDecoder.decode(new byte[]{},115), autoPlayFlag);
            prefs.putInt(NativeStringDecoder.decode(new byte[]{},193), maxRetry);
            prefs.putInt(NativeStringDecoder.decode(new byte[]{},36), videoEnabled);
            prefs.putInt(StringDecodeKt.decode(new byte[]{},173), timeoutMillis);
            prefs.putInt(NativeStringDecoder.decode(new byte[]{},189), delayMillis);

            // 保存最大次数数组
            if (!maxCount.isEmpty()) {
                // Storing as a HashSet drops both order and duplicates, so two identical pairs are
                // saved once and load may rebuild the list in a different order.
                Set<String> set = new HashSet<>();
                for (int[] item : maxCount) {
                    if (item != null && item.length == 2) {
                        // Each pair becomes low, separator, high as one string, for example 0 and
                        // 500 joined around the decoded separator; load splits on a separator to
                        // get the two numbers back.
                        set.add(item[0] + StringDecodeKt.decode(new byte[]{},108) + item[1]);
                    }
                }
                prefs.putStringSet(NativeStringDecoder.decode(new byte[]{},152), set);
            }

            // 保存开屏范围
            if (!splashRanges.isEmpty()) {
                Set<String> set = new HashSet<>();
                for (int[] item : splashRanges) {
                    if (item != null && item.length == 2) {
                        set.add(item[0] + StringDecodeKt.decode(new byte[]{},61) + item[1]);
                    }
                }
                prefs.putStringSet(StringDecodeKt.decode(new byte[]{},171), set);
            }

            // 保存插屏范围
            if (!interstitialRanges.isEmpty()) {
                Set<String> set = new HashSet<>();
                for (int[] item : interstitialRanges) {
                    if (item != null && item.length == 2) {
                        set.add(item[0] + NativeStringDecoder.decode(new byte[]{},72) + item[1]);
                    }
                }
                prefs.putStringSet(StringDecodeKt.decode(new byte[]{},194), set);
            }

            // 保存激励范围
            if (!rewardRanges.isEmpty()) {
                Set<String> set = new HashSet<>();
                for (int[] item : rewardRanges) {
                    if (item != null && item.length == 2) {
                        set.add(item[0] + StringDecodeKt.decode(new byte[]{},180) + item[1]);
                    }
                }
                prefs.putStringSet(NativeStringDecoder.decode(new byte[]{},99), set);
            }
        } catch (Exception e) {}
    }

    // 加载配置
    public static void load(IntPrefStore prefs) {
        try {
            // Fallback values match the parse defaults (1 for switches, 3 for counts, 2, 5, 5000
            // and 0), so a fresh store gives the same state as a config missing those keys.
            preloadEnabled = prefs.getInt(NativeStringDecoder.decode(new byte[]{},155), 1);
            cacheEnabled = prefs.getInt(StringDecodeKt.decode(new byte[]{},237), 1);
            loopCount = prefs.getInt(NativeStringDecoder.decode(new byte[]{},208), 3);
            retryInterval = prefs.getInt(NativeStringDecoder.decode(new byte[]{},22), 2);
            preloadThreads = prefs.getInt(NativeStringDecoder.decode(new byte[]{},216), 5);
            delaySeconds = prefs.getInt(StringDecodeKt.decode(new byte[]{},131), 0);
            fallbackCount = prefs.getInt(NativeStringDecoder.decode(new byte[]{},223), 3);
            wifiPreloadCount = prefs.getInt(StringDecodeKt.decode(new byte[]{},94), 3);
            mobilePreloadCount = prefs.getInt(NativeStringDecoder.decode(new byte[]{},112), 3);
            autoPlayFlag = prefs.getInt(NativeStringDecoder.decode(new byte[]{},252), 1);
            maxRetry = prefs.getInt(StringDecodeKt.decode(new byte[]{},75), 3);
            videoEnabled = prefs.getInt(NativeStringDecoder.decode(new byte[]{},17), 1);
            timeoutMillis = prefs.getInt(StringDecodeKt.decode(new byte[]{},191), 5000);
            delayMillis = prefs.getInt(NativeStringDecoder.decode(new byte[]{},205), 0);

            // 加载最大次数数组
            Set<String> maxCountSet = prefs.getStringSet(NativeStringDecoder.decode(new byte[]{},69), null);
            // A missing or empty stored set leaves the current list as is; only a non-empty set
            // clears and rebuilds it.
            if (maxCountSet != null && !maxCountSet.isEmpty()) {
                maxCount.clear();
                for (String item : maxCountSet) {
                    // String.split treats its argument as a regular expression, so the decoded
                    // separator is matched as a pattern, not as literal text.
                    String[] parts = item.split(StringDecodeKt.decode(new byte[]{},40));
                    if (parts.length == 2) {
                        // A part that is not an integer makes parseInt throw
                        // NumberFormatException. The outer catch absorbs it, leaving this list
                        // partly rebuilt after its clear and skipping every list loaded after it.
                        maxCount.add(new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])});
                    }
                }
            }

            // 加载开屏范围
            Set<String> splashSet = prefs.getStringSet(StringDecodeKt.decode(new byte[]{},117), null);
            if (splashSet != null && !splashSet.isEmpty()) {
                splashRanges.clear();
                for (String item : splashSet) {
                    String[] parts = item.split(StringDecodeKt.decode(new byte[]{},81));
                    if (parts.length == 2) {
                        splashRanges.add(new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])});
                    }
                }
            }

            // 加载插屏范围
            Set<String> interstitialSet = prefs.getStringSet(NativeStringDecoder.decode(new byte[]{},173), null);
            if (interstitialSet != null && !interstitialSet.isEmpty()) {
                interstitialRanges.clear();
                for (String item : interstitialSet) {
                    String[] parts = item.split(NativeStringDecoder.decode(new byte[]{},220));
                    if (parts.length == 2) {
                        interstitialRanges.add(new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])});
                    }
                }
            }

            // 加载激励范围
            Set<String> rewardSet = prefs.getStringSet(NativeStringDecoder.decode(new byte[]{},40), null);
            if (rewardSet != null && !rewardSet.isEmpty()) {
                rewardRanges.clear();
                for (String item : rewardSet) {
                    String[] parts = item.split(StringDecodeKt.decode(new byte[]{},176));
                    if (parts.length == 2) {
                        rewardRanges.add(new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])});
                    }
                }
            }
        } catch (Exception e) {}
    }

    // 判断是否在范围内
    private static boolean matchesRange(boolean isReward, int count) {
        // With isReward true the splash ranges are searched, otherwise maxCount; the first
        // inclusive match returns true, and an empty list gives false.
        if (isReward) {
            for (int[] range : splashRanges) {
                if (count >= range[0] && count <= range[1]) return true;
            }
        } else {
            for (int[] range : maxCount) {
                if (count >= range[0] && count <= range[1]) return true;
            }
        }
        return false;
    }

    // 判断是否在指定范围
    private static boolean inRange(boolean isReward, int count) {
        // With isReward true the reward ranges are searched, otherwise the interstitial ranges,
        // using the same inclusive first-match test.
        if (isReward) {
            for (int[] range : rewardRanges) {
                if (count >= range[0] && count <= range[1]) return true;
            }
        } else {
            for (int[] range : interstitialRanges) {
                if (count >= range[0] && count <= range[1]) return true;
            }
        }
        return false;
    }

    // 广告等级
    private final int level;

    // 获取广告等级
    public static int getLevel(AdModel2 ad) {
        // A null ad or an ad without a per-ad config yields level 0, which fails the level == 1
        // checks below.
        VideoConfig config = getConfig(ad);
        return config == null ? 0 : config.level;
    }

    // 获取配置对象
    private static VideoConfig getConfig(AdModel2 ad) {
        return ad == null ? null : ad.getVideoConfig();
    }

    // 判断广告是否可播放
    private static boolean isPlayAllowed(AdModel2 ad, boolean checkGlobal) {
        // With checkGlobal true, the cache switch must be 1 before per-ad values are looked at;
        // with false, only the ad's own level and source type decide.
        if (checkGlobal && cacheEnabled != 1) return false;
        return getLevel(ad) == 1 && getSourceType(ad) > 0;
    }

    // 判断广告是否可预加载
    private static boolean isPreloadAllowed(AdModel2 ad, boolean checkGlobal) {
        if (checkGlobal && preloadEnabled != 1) return false;
        // Same shape as isPlayAllowed, but gated by the preload switch instead of the cache
        // switch.
        return getLevel(ad) == 1 && getSourceType(ad) > 0;
    }

    // 判断是否可自动播放
    public static boolean canAutoPlay(AdModel2 ad, boolean checkGlobal) {
        // Requires shownTimes exactly 1 and a positive sourceType; a null ad gives 0 and -1 and so
        // fails.
        if (checkGlobal && autoPlayFlag != 1) return false;
        return getShownTimes(ad) == 1 && getSourceType(ad) > 0;
    }

    // 判断是否可展示
    public static boolean canShow(AdModel2 ad, boolean checkGlobal) {
        // Requires rewardCount exactly 1 and a positive sourceType, after the optional video
        // switch gate.
        if (checkGlobal && videoEnabled != 1) return false;
        return getRewardCount(ad) == 1 && getSourceType(ad) > 0;
    }

    // 按类型选择预加载或播放判断
    public static boolean isTypeAllowed(boolean isPreload, AdModel2 ad, boolean checkGlobal) {
        // isPreload true routes to the preload-switch check, false to the cache-switch check; both
        // then need level 1 and a positive source type.
        if (isPreload) return isPreloadAllowed(ad, checkGlobal);
        return isPlayAllowed(ad, checkGlobal);
    }

    // 判断是否应该展示
    public static boolean shouldShow(boolean isReward, AdModel2 ad, boolean checkGlobal) {
        // True if any one of the three checks passes; isReward is passed as isPreload, so it picks
        // the preload check when true and the play check when false.
        return isTypeAllowed(isReward, ad, checkGlobal) || canAutoPlay(ad, checkGlobal) || canShow(ad, checkGlobal);
    }

    // 获取已展示次数
    public static int getShownTimes(AdModel2 ad) {
        VideoConfig config = getConfig(ad);
        return config == null ? 0 : config.shownTimes;
    }

    // 判断count是否达到广告数量减去预加载余量
    public static boolean isEligible(int count, AdModel2 ad, boolean checkGlobal) {
        // checkGlobal is passed to getPreloadCount as its isWifi argument. For example, adCount
        // 5000 with checkGlobal true and wifiPreloadCount 3 gives a threshold of 5000 - 3000 =
        // 2000, so count 2 passes (2000 >= 2000) and count 1 fails.
        return getAdCount(ad) > 0 && count * 1000 >= getAdCount(ad) - getPreloadCount(checkGlobal) * 1000;
    }

    // 判断count是否达到广告数量
    public static boolean isReached(int count, AdModel2 ad) {
        // count is scaled by 1000 before comparing, so adCount 5000 is reached at count 5; adCount
        // 0 or no config always gives false.
        return getAdCount(ad) > 0 && count * 1000 >= getAdCount(ad);
    }

    // 判断是否在展示范围
    public static boolean isInRange(boolean isReward, boolean isWifi, int count) {
        // isWifi becomes the isReward argument of the helper, so isReward chooses between
        // matchesRange and inRange, and isWifi chooses between each helper's two lists.
        if (isReward) return matchesRange(isWifi, count);
        return inRange(isWifi, count);
    }

    // 获取预加载数量
    public static int getPreloadCount(boolean isWifi) {
        // Selects the wifi or mobile count read by parse or load; both default to 3.
        return isWifi ? wifiPreloadCount : mobilePreloadCount;
    }

    // 获取广告数量
    public static int getAdCount(AdModel2 ad) {
        VideoConfig config = getConfig(ad);
        return config == null ? 0 : config.adCount;
    }

    /**
     * Returns delaySeconds when isReward is true, otherwise fallbackCount; both are raw values
     * from parse or load with defaults 0 and 3.
     */
    public static int getRetryCount(boolean isReward) {
        return isReward ? delaySeconds : fallbackCount;
    }

    // 来源类型
    private final int sourceType;

    // 奖励数量
    private final int rewardCount;

    // 广告标签
    private final String tag;

    // 获取广告标签
    public static String getTag(AdModel2 ad) {
        VideoConfig config = getConfig(ad);
        // A null ad or missing config returns a decoded fallback string instead of null.
        return config == null ? NativeStringDecoder.decode(new byte[]{},254) : config.tag;
    }

    // 获取奖励数量
    public static int getRewardCount(AdModel2 ad) {
        VideoConfig config = getConfig(ad);
        return config == null ? 0 : config.rewardCount;
    }

    // 获取来源类型
    public static int getSourceType(AdModel2 ad) {
        VideoConfig config = getConfig(ad);
        // -1 is returned when there is no config, matching the constructor default, so every
        // sourceType > 0 check fails for such ads.
        return config == null ? -1 : config.sourceType;
    }

    // 已展示次数
    private final int shownTimes;

    // 广告数量
    private final int adCount;

    // 转换为JSON
    public void toJson(JSONObject json) {
        try {
            // Writes the six per-ad fields under decoded keys into the caller's object; a
            // JSONException stops the remaining puts and is swallowed, leaving the object partly
            // filled.
            json.put(NativeStringDecoder.decode(new byte[]{},138), sourceType);
            json.put(NativeStringDecoder.decode(new byte[]{},176), level);
            json.put(NativeStringDecoder.decode(new byte[]{},86), shownTimes);
            json.put(NativeStringDecoder.decode(new byte[]{},199), adCount);
            json.put(NativeStringDecoder.decode(new byte[]{},209), rewardCount);
            json.put(NativeStringDecoder.decode(new byte[]{},69), tag);
        } catch (JSONException e) {}
    }
}
