package com.bytedance.sdk.openadsdk.core.settings;

import android.content.SharedPreferences;
import android.text.TextUtils;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.device2.DeviceFingerprint;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.config2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.webviewcheck.WebViewBlankChecker;
import com.bytedance.sdk.openadsdk.host.config.HostConfig;
import com.natives.codec.strings.NativeStringDecoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import app.codec.strings.StringDecodeKt;
import org.json.JSONObject;

public class SdkSettings implements ConfigSource {
    
    private static final String NULL_TAG = null;
    
    private static volatile boolean isLoaded = false;
    
    private static volatile boolean isInitialized = false;

    private AdModel adModel;
    private String defaultKey;
    private String privacyPolicyUrl;
    private SharedPreferences sharedPreferences;
    private JSONObject settingsJson;
    private String defaultHost;
    private JSONObject extraSettings;
    private WebViewBlankChecker adInfo2;
    
    private int expireTime = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int maxFetchCount = Integer.MAX_VALUE;
    private int minCount = Integer.MAX_VALUE;
    private int maxCount = Integer.MIN_VALUE;
    private int cacheMode = -1;
    private int featureFlag = Integer.MIN_VALUE;
    private boolean enableFlagF = false;
    
    private final Map<String, ConfigItem> itemCache = new ConcurrentHashMap<>();
    
    private int batchSize3 = Integer.MAX_VALUE;
    private int bucketSize = Integer.MAX_VALUE;
    private long lastUpdateTime = 0L;
    private Set<String> blockedKeys = new ConcurrentSkipListSet<>();
    private long timeoutMs = Integer.MAX_VALUE;
    private int pendingCount = Integer.MAX_VALUE;
    private int playLevel = Integer.MAX_VALUE;
    private long lastSync = 0L;
    
    private int maxBitrate = Integer.MAX_VALUE;
    private int errorCount = Integer.MAX_VALUE;
    private JSONObject extraConfig = null;
    private JSONObject extraJson = null;
    private final int defaultBatchSize = HostConfig.getDefaultBatchSize();
    private final String defaultKey2 = StringDecodeKt.decodeString(new byte[]{}, 42);
    private int maxDelayMs = Integer.MAX_VALUE;
    private String agentOverride = null;
    private String appName = null;
    private int maxAttempts = Integer.MAX_VALUE;
    private int loadState = 0;
    private float aspectRatio = 0.0F;
    private float density = 0.0F;
    private boolean debugMode = false;
    private float fontScale = 8.5F;
    private String appVersion = null;

    private String baseUrl2 = NativeStringDecoder.decodeString(new byte[]{}, 134);
    
    private int minFrame = Integer.MAX_VALUE;
    private volatile boolean isRunning = false;
    
    private float maxRatioValue = 2147483648f;
    private JSONObject appInfo = null;
    private JSONObject localConfig = null;
    private boolean enableFlagRr = false;
    private int pfCount = 3;
    private int eLevel = Integer.MAX_VALUE;
    private JSONObject extraJson3 = null;
    private int failureCount = 0;
    private int batchIndex = 0;
    private boolean autoLoad = true;
    private int batchLimit = 1;

    private String defaultUserId = NativeStringDecoder.decodeString(new byte[]{}, 37);
    private int counter = 0;
    private SwitchConfig parser = new SwitchConfig();
    private int launchCount = 0;

    private int identifierMode = 0;
    private String adIdentifier = "";
    private int lastSeen = -1;
    private long cacheDuration = Integer.MAX_VALUE;
    private int limitCount = Integer.MAX_VALUE;
    private int cachedEj = Integer.MAX_VALUE;
    private int jtCount = Integer.MAX_VALUE;
    private JSONObject cacheConfig = null;

    private Object lock = new Object();
    public volatile IntPrefStore imageRequest = null;
    private JSONObject pendingConfig = null;
    private boolean enableFlagIw = false;
    private FeatureFlags eventTracker = new FeatureFlags();
    private boolean isTemplate = false;
    private boolean isInteractive = false;
    
    private volatile boolean frozen = false;
    private int displayMode = 1;

    public JSONObject getLocalConfig2() {
        return localConfig;
    }

    public JSONObject getSdkConfig() {
        return extraJson3;
    }

    public SwitchConfig getTracker() {
        return parser;
    }

    public WebViewBlankChecker getTemplate() {
        if (adInfo2 == null) {
            adInfo2 = WebViewBlankChecker.fromString(getStorage()
                    .get(NativeStringDecoder.decodeString(new byte[]{}, 27), ""));
        }
        return adInfo2;
    }

    public int getMinLevel() {
        if (jtCount == Integer.MAX_VALUE) {
            jtCount = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 66), 1);
        }
        if (jtCount < 0) {
            jtCount = 1;
        }
        return jtCount;
    }

    public int getThreadCount() {
        if (cachedEj == Integer.MAX_VALUE) {
            cachedEj = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 191), 2);
        }
        if (cachedEj <= 0) {
            cachedEj = 2;
        }
        return cachedEj;
    }

    public boolean isFeatureEnabled() {
        if (featureFlag == Integer.MIN_VALUE) {
            featureFlag = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 59), 0);
        }
        return featureFlag != 0;
    }

    public boolean isInitialized() {
        return enableFlagF;
    }

    public FeatureFlags getRequestQueue() {
        return eventTracker;
    }

    public boolean isSingleMode() {
        return displayMode == 1;
    }

    public boolean isSwitchOn() {
        if (cacheMode == -1) {
            cacheMode = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 7), -1);
        }
        if (cacheMode == 0) return false;
        // 为 1 时，命中任一设备特征即关闭；其余情况开启
        if (cacheMode == 1) {
            if (DeviceFingerprint.hasManufacturerKeyword() || DeviceFingerprint.hasBrandKeyword()) return false;
        }
        return true;
    }

    public String getAdIdentifier() {
        if (identifierMode != 1) {
            return "";
        }

        if (!TextUtils.isEmpty(adIdentifier)) {
            return adIdentifier;
        }

        adIdentifier = getDefaultStore().get(StringDecodeKt.decodeString(new byte[]{}, 157), adIdentifier);

        return adIdentifier;
    }

    public String getDefaultHost() {
        if (TextUtils.isEmpty(defaultHost)) {
            defaultHost = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 130), "");

        }
        return defaultHost;
    }

    public String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 185), "");

        }
        return appVersion;
    }

    public boolean isAdEnabled() {
        return ConfigStore.getInstance().isEnabled();
    }

    public int getLogLevel() {
        if (lastSeen == -1) lastSeen = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 7), 5);
        return lastSeen;
    }

    public IntPrefStore getStorage() {
        if (imageRequest == null) {
            imageRequest = NetClientFactory.newRequest(getPrefsName());
        }
        return imageRequest;
    }

    public int getMaxCount() {
        if (batchSize3 == Integer.MAX_VALUE) {
            batchSize3 = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 217), 1);
        }
        return batchSize3;
    }

    public int getQuality() {
        if (maxAttempts == Integer.MAX_VALUE) {
            maxAttempts = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 9), 100);
        }
        return maxAttempts;
    }

    public long getCacheDuration() {
        if (cacheDuration == Integer.MAX_VALUE) {
            cacheDuration = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 72), 3000L);
        }
        return cacheDuration;
    }

    public boolean isMuted() {
        if (maxBitrate == Integer.MAX_VALUE) {
            maxBitrate = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 5), 0);
        }
        return maxBitrate == 1;
    }

    public float getVolumeScale() {
        if (density == 0) {
            density = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 232), 1.f);
        }
        return density;
    }

    public boolean isCacheEnabled3() {
        if (bucketSize == Integer.MAX_VALUE) {
            bucketSize = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 122), 0);
        }
        return bucketSize == 1;
    }

    public boolean isPrefetched() {
        return isTemplate;
    }

    public boolean isPreloadEnabled() {
        return isInteractive;
    }

    public int getExpireTime() {
        if (expireTime != Integer.MAX_VALUE) return expireTime;
        expireTime = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 17), 0);
        return expireTime;
    }

    public int getFailSleep() {
        if (maxFetchCount != Integer.MAX_VALUE) return maxFetchCount;
        maxFetchCount = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 81), 0);
        return maxFetchCount;
    }

    public String getPrivacyPolicyUrl() {
        if (TextUtils.isEmpty(privacyPolicyUrl)) {
            privacyPolicyUrl = getStorage()
                    .get(StringDecodeKt.decodeString(new byte[]{}, 49), StringDecodeKt.decodeString(new byte[]{}, 213));
            if (TextUtils.isEmpty(privacyPolicyUrl))
                privacyPolicyUrl = StringDecodeKt.decodeString(new byte[]{}, 71);
        }
        return privacyPolicyUrl;
    }

    public String getPermissionsUrl() {
        if (TextUtils.isEmpty(defaultKey)) {
            defaultKey = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 45), NULL_TAG);
        }
        return defaultKey;
    }

    public JSONObject getExtraJson2() {
        if (extraJson == null) {
            String sfText = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 187), "");
            if (!TextUtils.isEmpty(sfText)) {
                try {
                    extraJson = new JSONObject(sfText);
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
        }
        return extraJson;
    }

    public boolean isPaused() {
        return isRunning;
    }

    public void resetUserAgent() {
        agentOverride = NativeStringDecoder.decodeString(new byte[]{}, 67);
    }

    public int getTimeoutSeconds() {
        if (loadState == 0) {
            loadState = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 37), 300);
        }
        return loadState;
    }

    public int getLoadCount() {
        return batchIndex;
    }

    public boolean isSkipEnabled() {
        if (eLevel != Integer.MAX_VALUE) return eLevel == 1;
        eLevel = imageRequest.get(StringDecodeKt.decodeString(new byte[]{}, 36), 0);
        return eLevel == 1;
    }

    public boolean isActive() {
        return enableFlagIw;
    }

    // 首次调用时记下 frozen 的值，之后始终返回该缓存值
    public synchronized boolean isFrozen() {
        if (isLoaded) {
            return isInitialized;
        }
        isInitialized = frozen;
        isLoaded = true;
        return isInitialized;
    }

    public boolean isSilent() {
        if (debugMode) return true;
        debugMode = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 149), false);
        return debugMode;
    }

    public float getAspectRatio() {
        if (aspectRatio == 0) {
            aspectRatio = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 230), 4.5f);
        }
        return aspectRatio;
    }

    public boolean isLogEnabled() {
        return autoLoad;
    }

    public int getBufferSize() {
        if (threshold == Integer.MAX_VALUE) {
            threshold = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 165), 5);
        }
        return threshold;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public boolean isFailureMode() {
        return failureCount == 1;
    }
}
