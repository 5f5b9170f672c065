package com.bytedance.sdk.openadsdk.core.settings;

import android.content.SharedPreferences;
import android.text.TextUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.config.ConfigStore;
import com.bytedance.sdk.openadsdk.core.config.GlobalConfigCache;
import com.bytedance.sdk.openadsdk.core.config.JsonHolder;
import com.bytedance.sdk.openadsdk.core.config.VideoConfig;
import com.bytedance.sdk.openadsdk.core.config.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.log.LogConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressSettings;
import com.bytedance.sdk.openadsdk.core.config2.RemoteConfigManager;
import com.bytedance.sdk.openadsdk.core.webviewcheck.WebViewBlankChecker;
import com.natives.codec.strings.NativeStringDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import app.codec.strings.StringDecodeKt;
import org.json.JSONObject;

public class SdkSettings implements JsonParseable {
    private AdModel adInfo;
    private boolean featureEnabled;
    private String baseUrl;
    private String fallbackUrl;
    private boolean optionEnabled;
    private long lastSyncTime;
    private RemoteConfig listener;
    private JSONObject jsonConfig;
    private int retryCount;
    private String defaultKey;
    private String deviceId;
    private String appId;
    private JSONObject extraConfig2;
    private String configText;
    private JSONObject extraConfig3;
    private NativeExpressSettings nativeExpressManager;
    private boolean toggleEnabled;
    private JSONObject deviceConfig;
    private String userAgent;
    private WebViewBlankChecker adInfo2;
    private String cachedRegion;
    private JsonHolder adConfig;
    private int maxCount2 = Integer.MAX_VALUE;
    private Set<String> allowedKeys = Collections.synchronizedSet(new HashSet<>());
    private int expireTime = Integer.MAX_VALUE;
    private int maxCountValue = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int fetchLimit = Integer.MAX_VALUE;
    private String cachedString = null;
    private int minCount = Integer.MAX_VALUE;
    private int delay = Integer.MAX_VALUE;
    private int baseLevel = Integer.MIN_VALUE;
    private int maxCount = Integer.MIN_VALUE;
    private int cachedFlag2 = Integer.MIN_VALUE;
    private int cacheMode = -1;
    private int featureFlag = Integer.MIN_VALUE;
    private String appIdentifier = null;
    public int pendingCount2 = 0;
    private int bufferSize = Integer.MIN_VALUE;
    private int bestValue = Integer.MAX_VALUE;
    public int maxSize = 10;
    private int limitValue = Integer.MAX_VALUE;
    private LogConfig adCache = null;
    private DislikeConfig dislikeInfo = null;
    private boolean alternateEnabled = false;
    private int loadMode = Integer.MAX_VALUE;
    private String cacheText = "";
    private int maxFetchCount = Integer.MAX_VALUE;
    private int bucketSize = Integer.MAX_VALUE;
    private long lastUpdateTime = 0L;
    private Set<String> allowedSet = new ConcurrentSkipListSet<>();
    private Set<String> blockedKeys = new ConcurrentSkipListSet<>();
    private Set<String> blockedSet = new ConcurrentSkipListSet<>();
    private int flagState = Integer.MAX_VALUE;
    private long timeoutMs = 2147483647L;
    private int countLimit = Integer.MAX_VALUE;
    private int pendingCount = Integer.MAX_VALUE;
    private int playLevel = Integer.MAX_VALUE;
    private int retryCount2 = Integer.MAX_VALUE;
    private int activeCount = 0;
    private long lastSync = 0L;
    private int errorCount = Integer.MAX_VALUE;
    private JSONObject extraConfig = null;
    private JSONObject extraJson = null;
    private int batchSize = 3;
    private int batchFlag = defaultBatchSize;
    private int groupLimit = Integer.MAX_VALUE;
    private int maxDelayMs = Integer.MAX_VALUE;
    private String appVersion = null;
    private int maxAttempts = Integer.MAX_VALUE;
    private int requestTimeout = Integer.MAX_VALUE;
    private int errorCode2 = Integer.MAX_VALUE;
    private int loadState = 0;
    private float aspectRatio = 0.0F;
    private float density = 0.0F;
    private boolean debugMode = false;
    private float fontScale = 8.5F;
    private float scaleFactor = 7.3F;
    private String cachedTag = null;
    private String appName = null;
    private String baseUrl2 = NativeStringDecoder.decodeString(new byte[]{}, 134);
    private int minFrame = Integer.MAX_VALUE;
    private int pendingLimit = Integer.MAX_VALUE;
    private int bufferCount = 3;
    private int batchSize2 = 2;
    private float displayRatio = -1.0F;
    private float maxRatioValue = 2.1474836E09F;
    private JSONObject adData = null;
    private int cacheLimit = Integer.MAX_VALUE;
    private int slotCount = 2;
    private JSONObject appInfo = null;
    private JSONObject localConfig = null;
    private boolean extendedEnabled = false;
    private int queueDepth = 3;
    private int skipCount = 0;
    private int sequence = 1;
    private int errorLevel = Integer.MAX_VALUE;
    private JSONObject extraJson3 = null;
    private int failureCount = 0;
    private int errorCode = 0;
    private int batchIndex = 0;
    private String filterRules = null;
    private int concurrencyLimit = 1;
    private boolean autoLoad = true;
    private boolean debugFlag = false;
    private JSONObject bundleConfig = null;
    private int batchLimit = 1;
    private String defaultUserId = NativeStringDecoder.decodeString(new byte[]{}, 37);
    private int counter = 0;
    private SwitchConfig parser = new SwitchConfig();
    private int launchCount = 0;
    private int identifierMode = 0;
    private String adIdentifier = "";
    private String cachedName = NativeStringDecoder.decodeString(new byte[]{}, 254);
    private int lastSeen = -1;
    private long expireTime2 = -1L;
    private int displayCount = 0;
    private long cacheDuration = 2147483647L;
    private int upperLimit = Integer.MAX_VALUE;
    private int maxBitrate = Integer.MAX_VALUE;
    private int entryLimit = Integer.MAX_VALUE;
    private int cachedValue = Integer.MAX_VALUE;
    private int taskCount = Integer.MAX_VALUE;
    private JSONObject cacheConfig = null;

    // Writes every setting to the preference store and the shared preferences.
    private void persistToPrefs() {
        getStorage();
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 224), appId);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 234), displayMode);
        if (!StringDecodeKt.decodeString(new byte[]{}, 86).equals(userAgent) && !TextUtils.isEmpty(userAgent)) {
            adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 11), userAgent);
        }
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(NativeStringDecoder.decodeString(new byte[]{}, 131), appId);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 122), appVersion);
        editor.putString(NativeStringDecoder.decodeString(new byte[]{}, 55), appVersion);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 77), configText);
        if (jsonConfig != null) {
            adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 116), jsonConfig.toString());
        }
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 160), lastSyncTime);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 111), maxDelayMs);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 218), cachedRegion);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 116), adConfig != null ? adConfig.toString() : "");
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 200), adInfo2 != null ? adInfo2.toString() : "");
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 121), maxFetchCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 123), flagState);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 166), pendingCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 160), timeoutMs);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 71), countLimit);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 208), playLevel);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 6), retryCount2);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 221), cacheMode);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 57), featureFlag);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 70), lastSync);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 226), activeCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 126), limitValue);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 173), pendingCount2);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 200), bufferSize);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 95), errorCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 123), bestValue);
        if (extraConfig != null) {
            adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 39), extraConfig.toString());
        }
        if (extraConfig3 != null) {
            adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 117), extraConfig3.toString());
        }
        if (extraConfig2 != null) {
            adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 25), extraConfig2.toString());
        }
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 3), errorLevel);
        if (extraJson3 != null) {
            adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 145), extraJson3.toString());
        }
        if (deviceConfig != null) {
            adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 245), deviceConfig.toString());
        }
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 101), extraJson == null ? "" : extraJson.toString());
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 90), batchSize);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 74), batchFlag);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 208), maxSize);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 224), maxCount2);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 89), allowedKeys);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 74), expireTime);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 237), delay);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 236), maxCountValue);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 151), threshold);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 227), cachedString);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 23), minCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 154), fetchLimit);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 52), bucketSize);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 156), maxAttempts);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 248), requestTimeout);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 98), errorCode2);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 104), loadState);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 26), aspectRatio);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 239), density);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 225), fontScale);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 56), scaleFactor);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 62), debugMode);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 254), optionEnabled);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 157), maxCacheSize == Integer.MAX_VALUE ? 0 : maxCacheSize);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 51), pendingLimit);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 130), bufferCount);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 67), batchSize2);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 103), featureEnabled);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 107), lastUpdateTime);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 123), allowedSet);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 199), blockedKeys);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 113), blockedSet);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 91), defaultKey);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 153), cachedFlag != null ? cachedFlag.booleanValue() : false);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 79), appIdentifier);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 129), cachedTag);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 89), appName);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 136), baseUrl2);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 140), minFrame);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 76), cacheText);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 219), localConfig != null ? localConfig.toString() : "");
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 23), checkCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 123), enabledState);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 115), eventTracker.toString());
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 202), parser.toString());
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 110), doneFlag);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 30), groupLimit);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 199), isVisible);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 28), clickCount);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 118), toggleEnabled);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 199), isTemplate);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 239), frozen);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 131), frameRate);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 76), connectionLimit);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 100), allowFlag);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 186), flags);
        if (!TextUtils.isEmpty(fallbackUrl)) {
            adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 214), fallbackUrl);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 218), deviceId);
        }
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 159), nativeExpressManager != null ? nativeExpressManager.toString() : "");
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 106), displayRatio);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 98), expireTime2);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 186), lastSeen);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 160), maxRatioValue);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 193), cacheLimit);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 95), slotCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 171), extendedEnabled);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 78), queueDepth);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 40), adCache != null ? adCache.toString() : "");
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 73), dislikeInfo != null ? dislikeInfo.toString() : "");
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 9), alternateEnabled);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 209), autoLoad);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 185), debugFlag);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 8), listener != null ? listener.toString() : "");
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 151), bundleConfig != null ? bundleConfig.toString() : "");
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 172), cacheConfig != null ? cacheConfig.toString() : "");
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 66), errorCode);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 136), batchIndex);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 37), filterRules);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 120), concurrencyLimit);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 55), batchLimit);
        editor.putInt(StringDecodeKt.decodeString(new byte[]{}, 212), counter);
        editor.putInt(NativeStringDecoder.decodeString(new byte[]{}, 209), launchCount);
        editor.putString(StringDecodeKt.decodeString(new byte[]{}, 253), cachedName);
        editor.putString(StringDecodeKt.decodeString(new byte[]{}, 79), appKey);
        editor.apply();
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 34), identifierMode);
        if (identifierMode == 1) {
            if (RemoteConfigManager.getInstance().isLogEnabled()) {
                getDefaultStore().put(NativeStringDecoder.decodeString(new byte[]{}, 69), adIdentifier);
            } else if (!GlobalConfig.getInstance().isRestricted()) {
                getDefaultStore().put(StringDecodeKt.decodeString(new byte[]{}, 215), adIdentifier);
            }
        }
        if (adInfo != null) {
            adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 33), adInfo.toString());
        }
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 251), renderMode);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 178), baseUrl);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 30), skipCount);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 53), sequence);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 81), failureCount);
        if (appInfo != null) {
            adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 32), appInfo.toString());
        }
        if (adData != null) {
            adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 47), adData.toString());
        }
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 56), defaultUserId);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 116), loadMode);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 0), retryLimit);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 92), displayCount);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 156), cacheDuration);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 8), upperLimit);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 188), maxBitrate);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 132), entryLimit);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 238), cachedValue);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 71), taskCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 134), retryCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 65), localOption);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 244), extraOption);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 219), syncEnabled);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 189), pendingConfig != null ? pendingConfig.toString() : "");
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 34), baseLevel);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 36), cachedFlag2);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 136), maxCount);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 13), description);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 64), isInteractive);
        adBuilders.put(NativeStringDecoder.decodeString(new byte[]{}, 58), primaryToggle);
        adBuilders.put(StringDecodeKt.decodeString(new byte[]{}, 37), secondaryToggle);
        AdSettings.saveTimeouts(adBuilders);
        WebUrlInterceptor.saveRules(adBuilders);
        ConfigStore.saveConfigs(adBuilders);
        GlobalConfigCache.save(adBuilders);
        ConfigManager.saveEnabled(adBuilders);
        VideoConfig.save(adBuilders);
    }
}
