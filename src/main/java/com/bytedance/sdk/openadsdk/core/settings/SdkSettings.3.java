package com.bytedance.sdk.openadsdk.core.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.bridge.BridgeValues;
import com.bytedance.sdk.openadsdk.common.defaults.DefaultValues;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.config.JsonHolder;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.frequency.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.log.LogConfig;
import com.bytedance.sdk.openadsdk.core.region.RegionHelper;
import com.bytedance.sdk.openadsdk.core.config2.RemoteConfigManager;
import com.bytedance.sdk.openadsdk.core.startup.StartupInitializer;
import com.natives.codec.strings.NativeStringDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONObject;

public class SdkSettings implements JsonParseable {

    private AdModel adInfo;
    private boolean extraFlag;
    private volatile IntPrefStore requestQueue;
    private long storedTimestamp;
    private int retryCount;
    private SharedPreferences prefs;
    public volatile IntPrefStore defaultStore;
    private boolean enabledFlag;
    private JsonHolder adConfig;
    private int maxCountValue = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int maxFetchCount = Integer.MAX_VALUE;
    private String cachedString = null;
    private int minCount = Integer.MAX_VALUE;
    private int flagState = Integer.MIN_VALUE;
    private int maxCount = Integer.MIN_VALUE;
    private int cachedFlag2 = Integer.MIN_VALUE;
    private String appIdentifier = null;
    public int pendingCount2 = 0;
    private int bestValue = Integer.MAX_VALUE;
    private LogConfig adCache = null;
    private DislikeConfig dislikeInfo = null;
    private int bucketSize = Integer.MAX_VALUE;
    private long lastUpdateTime = 0L;
    private Set<String> allowedSet = new ConcurrentSkipListSet<>();
    private Set<String> blockedSet = new ConcurrentSkipListSet<>();
    private int frequencyValue = Integer.MAX_VALUE;
    private int maxDelay = Integer.MAX_VALUE;
    private int playLevel = Integer.MAX_VALUE;
    private int retryCount2 = Integer.MAX_VALUE;
    private int countValue = 0;
    private long defaultTime = 0L;
    private int storedCount = 0;
    private long lastSync = 0L;
    private int batchSize = 3;
    private final int defaultBatchSize = DefaultValues.getDefaultFlag();
    private int batchFlag = defaultBatchSize;
    private int displayLimit = Integer.MAX_VALUE;
    private String agentOverride = null;
    private int errorCode2 = Integer.MAX_VALUE;
    private float aspectRatio = 0.f;
    private String cachedTag = null;
    private int groupCount = 3;
    // Sentinel meaning "not loaded yet"
    private float maxRatioValue = 2.1474836E09F;
    private JSONObject adData = null;
    private int cacheLimit = Integer.MAX_VALUE;
    private int defaultMode = 2;
    private int levelValue = Integer.MAX_VALUE;
    private boolean autoLoad = true;
    private boolean debugFlag = false;
    private JSONObject bundleConfig = null;
    private int counter = 0;
    private int launchCount = 0;
    private String cachedName = NativeStringDecoder.decode(new byte[]{}, 254);
    private long cacheDuration = Integer.MAX_VALUE;
    private int upperLimit = Integer.MAX_VALUE;
    private int maxBitrate = Integer.MAX_VALUE;
    private int featureFlag = Integer.MAX_VALUE;
    private int flagValue = Integer.MAX_VALUE;
    private volatile int apiLevel = Integer.MAX_VALUE;
    private volatile SharedPreferences cachePrefs = null;
    private Object lock = new Object();
    private boolean pendingFlag = false;
    private boolean secondaryFlag = false;
    private int maxCacheSize = Integer.MAX_VALUE;

    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PluginPrefs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private IntPrefStore getDefaultStore() {
        if (defaultStore == null) {
            defaultStore = NetClientFactory.newRequest(getHost2());
        }
        return defaultStore;
    }

    public static String getPrefsName() {
        return StringDecodeKt.decodeString(new byte[]{}, 241);
    }

    public static String getHost2() {
        if (RegionHelper.isSecondaryRegion()) {
            return NativeStringDecoder.decode(new byte[]{}, 102);
        }
        return StringDecodeKt.decodeString(new byte[]{}, 136);
    }

    private String buildPrefKey(String key) {
        return NativeStringDecoder.decode(new byte[]{}, 187)
                + key;
    }

    public static void syncState() {
        SdkSettings settings = SdkContext.getSettings();
        if (settings != null) {
            boolean enabled = settings.isAdEnabled();
            if (BridgeValues.from(GlobalConfig.get().getBridge()).booleanValue(1) != enabled) {
                GlobalConfig.get().getBridge().apply(CommonUtils.buildConfigForClass(
                        10,
                        Void.class
                ).put(0, new ParamsBuilder().add(StringDecodeKt.decodeString(new byte[]{}, 128),
                        AdDownloadHelper.getDownloadDirectory(enabled)
                )).build());
            }
            if (settings.autoLoad && settings.adInfo != null) {
                LiveAdManager.getInstance().initialize();
            }
            DeviceInfo.refresh();
            StartupInitializer.getInstance().init(SdkContext.getContext());
        }
    }

    public static String getSecondaryPrefsName() {
        if (RegionHelper.isSecondaryRegion()) {
            return StringDecodeKt.decodeString(new byte[]{}, 211);
        }
        return NativeStringDecoder.decode(new byte[]{}, 68);
    }

    public LogConfig getLogConfig() {
        return adCache;
    }

    public boolean isExtraOptionEnabled() {
        if (maxBitrate == Integer.MAX_VALUE) {
            maxBitrate = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 187), 0);
        }
        return (maxBitrate == 1);
    }

    public String getCachedString() {
        if (TextUtils.equals(cachedString, StringDecodeKt.decodeString(new byte[]{}, 108))) {
            cachedString = getStorage().get(
                    StringDecodeKt.decodeString(new byte[]{}, 166),
                    NativeStringDecoder.decode(new byte[]{}, 125)
            );
        }
        return cachedString;
    }

    public Set<String> getBlockedSet() {
        if (blockedSet.size() == 0) {
            return null;
        }
        return blockedSet;
    }

    public JSONObject getJsonConfig() {
        if (adData == null) {
            String json = getStorage().get(
                    NativeStringDecoder.decode(new byte[]{}, 243),
                    ""
            );
            try {
                adData = new JSONObject(json);
            } catch (Exception e) {
            }
        }
        return adData;
    }

    public int getLaunchCount() {
        if (launchCount == 0) {
            launchCount = getPrefs().getInt(StringDecodeKt.decodeString(new byte[]{}, 122), 0);
        }
        return launchCount;
    }

    public boolean isLoggedIn() {
        return (retryCount == 1);
    }

    public boolean isWidthLimited() {
        if (retryCount2 == Integer.MAX_VALUE) {
            retryCount2 = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 110), 1);
        }
        return (retryCount2 != 0);
    }

    public boolean isRawFlagSet() {
        if (pendingCount2 == 0) {
            pendingCount2 = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 212), 0);
        }
        return (pendingCount2 == 1);
    }

    public int getHeightLimit() {
        if (maxCountValue == Integer.MAX_VALUE) {
            maxCountValue = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 222), 2);
        }
        return maxCountValue;
    }

    public List<String> getPendingList() {
        // Entries older than two days are treated as expired
        if (lastUpdateTime + 48 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (String item : allowedSet) {
            list.add(item);
        }
        return list;
    }

    public boolean isPollEnabled() {
        if (playLevel == Integer.MAX_VALUE) {
            playLevel = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 59), 0);
        }
        return (playLevel == 1);
    }

    public int getSizeLimit() {
        if (errorCode2 == Integer.MAX_VALUE) {
            errorCode2 = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 28), 500);
        }
        return errorCode2;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public boolean isSampleEnabled() {
        if (maxCacheSize == Integer.MAX_VALUE) {
            maxCacheSize = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 216), 0);
        }
        return (maxCacheSize == 1);
    }

    public boolean isCacheEnabled() {
        if (apiLevel == Integer.MAX_VALUE) {
            apiLevel = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 91), 1);
        }
        return (apiLevel == 1);
    }

    public boolean isDebugFlag() {
        return debugFlag;
    }

    public int getMaxDelay() {
        if (maxCount == Integer.MIN_VALUE) {
            maxCount = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 173), -1);
        }
        return maxCount;
    }

    public boolean isRatioOne() {
        if (maxRatioValue == 2.1474836E09F) {
            maxRatioValue = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 227), 1.0f);
        }
        return ((int) maxRatioValue == 1.0f);
    }

    public int getTimeout() {
        if (minCount == Integer.MAX_VALUE) {
            minCount = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 112), 0);
        }
        return minCount;
    }

    public String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            appKey = getPrefs().getString(NativeStringDecoder.decode(new byte[]{}, 191), "");
        }
        return appKey;
    }

    public boolean isBatchEnabled() {
        if (batchFlag == defaultBatchSize) {
            batchFlag = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 255), defaultBatchSize);
        }
        return (batchFlag == 1);
    }

    public void initCachePrefs() {
        if (cachePrefs != null) {
            return;
        }
        synchronized (lock) {
            if (cachePrefs == null) {
                cachePrefs = PluginPrefs.getSharedPreferences(SdkContext.getContext(), getSecondaryPrefsName(), Context.MODE_PRIVATE);
            }
        }
    }

    public IntPrefStore getSettingsStore() {
        if (requestQueue == null) {
            requestQueue = NetClientFactory.newRequest(getEnvironmentTag());
        }

        if (NetClientFactory.getApiVersion() != 1) {
            return null;
        }

        return requestQueue;
    }

    public JSONObject getExtraJson() {
        return bundleConfig;
    }

    public boolean isFeatureFlagOn() {
        if (featureFlag == Integer.MAX_VALUE) {
            featureFlag = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 29), 0);
        }
        return (featureFlag == 1);
    }

    public String getCachedName() {
        if (TextUtils.isEmpty(cachedName)) {
            cachedName = getPrefs().getString(StringDecodeKt.decodeString(new byte[]{}, 249), "");
        }
        return cachedName;
    }

    public int getBatchSize() {
        if (this.batchSize == 3) {
            this.batchSize = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 157), 5);
        }
        if (this.batchSize > 0 && this.batchSize <= 100) {
            return this.batchSize;
        }
        return 5;
    }

    public long getDefaultTime() {
        if (lastSync == defaultTime) {
            lastSync = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 89), defaultTime);
        }
        return lastSync;
    }

    public String getRetryLimit() {
        if (TextUtils.isEmpty(agentOverride)) {
            agentOverride = RemoteConfigManager.getInstance().getAppKey();
        }
        return agentOverride;
    }

    public JsonHolder getAdConfig() {
        if (adConfig == null) {
            adConfig = JsonHolder.fromString(getStorage().get(
                    NativeStringDecoder.decode(new byte[]{}, 241),
                    ""
            ));
        }
        return adConfig;
    }

    public DislikeConfig getDislikeInfo() {
        return dislikeInfo;
    }

    public int getTagValue() {
        return counter;
    }
}
