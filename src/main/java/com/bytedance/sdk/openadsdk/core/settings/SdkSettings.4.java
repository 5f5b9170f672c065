package com.bytedance.sdk.openadsdk.core.settings;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device2.FlagCache;
import com.bytedance.sdk.openadsdk.core.log.LogConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.natives.codec.strings.NativeStringDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import app.codec.strings.StringDecodeKt;
import org.json.JSONObject;

public class SdkSettings implements ConfigSource {

    private boolean needReport;

    private long loadTimeMs;

    private SettingsData settingsData;

    private int configVersion;

    private String cachedKey;

    private JSONObject rawConfig;

    private JSONObject extraConfig;

    private JSONObject deviceConfig;

    private String defaultUa;

    private int threshold = Integer.MAX_VALUE;

    private int timeoutSec = Integer.MAX_VALUE;

    private int flagState = Integer.MIN_VALUE;

    private int cachedState = Integer.MIN_VALUE;

    private String appIdentifier = null;

    private int flagA = Integer.MAX_VALUE;

    public int retryCount = 10;

    private int switchFlag = Integer.MAX_VALUE;

    private LogConfig logConfig = null;

    private long lastUpdateTime = 0L;

    private Set<String> allowedSet = new ConcurrentSkipListSet<>();

    private Set<String> blockedKeys = new ConcurrentSkipListSet<>();

    private int overrideFlag = Integer.MAX_VALUE;

    private long timeoutMs = Integer.MAX_VALUE;

    private int countLimit = Integer.MAX_VALUE;

    private int sampleRate = Integer.MAX_VALUE;

    private long lastSyncTime = 0L;

    private int delayLimit = Integer.MAX_VALUE;

    private JSONObject metaConfig = null;

    private int batchSize = 3;

    private int batchLevel = defaultBatchSize;

    private String defaultKey = null;

    private int queueLimit = Integer.MAX_VALUE;

    private int frameLimit = Integer.MAX_VALUE;

    private float density = 0.0F;

    private boolean debugMode = false;

    private float scaleFactor = 7.3F;

    private String endpoint = null;

    private String baseUrl = NativeStringDecoder.decodeString(new byte[]{}, 134);

    private int priority = Integer.MAX_VALUE;

    private int queueSize = 3;

    private int maxAttempts = 2;

    private volatile boolean running = false;

    private float ratio = -1.0F;

    private JSONObject cachedConfig = null;

    private int hardwareFlag = Integer.MAX_VALUE;

    private JSONObject localConfig = null;

    private int retryLimit = 3;

    private int mode = 0;

    private int sessionCount = 1;

    private int level = Integer.MAX_VALUE;

    private int errorCode = 0;

    private String agentOverride = null;

    private int identifierMode = 0;

    private int viewMode = 0;

    private String filterRules = null;

    private int enabledMode = 1;

    private JSONObject bundleConfig = null;

    private int platformFlag = 1;

    private String defaultUserId = NativeStringDecoder.decodeString(new byte[]{}, 37);

    private int layoutMode = 0;

    private long expireTime = -1L;

    private int minSdkLevel = 0;

    private int apiLevel = Integer.MAX_VALUE;

    private volatile int cachedLevel = Integer.MAX_VALUE;

    private volatile SharedPreferences cachePrefs = null;

    private boolean initialized = false;

    private boolean secondaryFlag = false;

    private FeatureFlags featureFlags = new FeatureFlags();

    private boolean ready = false;

    private int retryCounter = 0;

    private boolean secureFlag = false;

    private boolean strictMode = false;

    private volatile int connectionLimit = Integer.MAX_VALUE;

    private boolean allowFlag = true;

    private int sequence = 0;


    /**
     * Returns the stored URLs that are not in the recently seen set, sorted by a numeric
     * query parameter; returns null when the stored data is older than two days.
     */
    public List<String> getSortedPendingUrls() {
        if (lastUpdateTime + 172800000L < System.currentTimeMillis()) {
            return null;
        }

        Map<String, Boolean> map = FlagCache.loadFlags(86400000L);
        List<String> urls = new ArrayList<>();
        synchronized (blockedKeys) {
            for (String url : blockedKeys) {
                String stripped = url.replaceAll(NativeStringDecoder.decodeString(new byte[]{}, 137), "");
                if (!map.containsKey(stripped)) {
                    urls.add(url);
                }
            }
        }
        Collections.sort(urls, new Comparator<String>() {

            @Override
            public int compare(String url1, String url2) {
                try {
                    Uri uri1 = Uri.parse(url1);
                    Uri uri2 = Uri.parse(url2);
                    return Integer.parseInt(uri1.getQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 145))) - Integer.parseInt(uri2.getQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 158)));
                } catch (Throwable e) {
                    return 0;
                }
            }
        });

        for (int i = 0, size = urls.size(); i < size; i++) {
            String item = urls.get(i);
            urls.set(i, item.replaceAll(NativeStringDecoder.decodeString(new byte[]{}, 232), ""));
        }

        return urls;
    }


    public boolean isFlagEnabled() {
        if (flagState == Integer.MIN_VALUE) {
            flagState = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 152), 0);
        }
        return flagState == 1;
    }

    public int getSequence() {
        return sequence;
    }


    public String getDefaultUserId() {
        if (TextUtils.isEmpty(defaultUserId)) {
            defaultUserId = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 147), NativeStringDecoder.decodeString(new byte[]{}, 210));
        }
        if (TextUtils.isEmpty(defaultUserId)) {
            defaultUserId = StringDecodeKt.decodeString(new byte[]{}, 237);
        }
        return defaultUserId;
    }

    public boolean isLoggingEnabled() {
        return featureFlags.enableLogging;
    }

    public String getEndpoint() {
        if (TextUtils.isEmpty(endpoint)) {
            endpoint = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 185), StringDecodeKt.decodeString(new byte[]{}, 208));
        }
        return endpoint;
    }

    public boolean isModeDefault() {
        return mode != 1;
    }

    public boolean isSdkLevelBelow() {
        return Build.VERSION.SDK_INT < minSdkLevel;
    }

    public JSONObject getDeviceConfig() {
        return deviceConfig;
    }

    public int getRetryLimit2() {
        return retryLimit;
    }

    public boolean isOverrideEnabled() {
        if (overrideFlag == Integer.MAX_VALUE) {
            overrideFlag = 1;
        }
        return overrideFlag == 1;
    }

    public boolean isHardwareFlagSet() {
        if (hardwareFlag == Integer.MAX_VALUE) {
            hardwareFlag = getStorage().getInt(StringDecodeKt.decodeString(new byte[]{}, 231), 1);
        }

        return hardwareFlag == 1;
    }

    public boolean isCacheEnabled2() {
        return featureFlags.enableCache;
    }

    public boolean isSwitchFlagOn() {
        if (switchFlag == Integer.MAX_VALUE) {
            switchFlag = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 94), 1);
        }

        return switchFlag != 0;
    }

    public int getCountLimit() {
        if (countLimit == Integer.MAX_VALUE) {
            countLimit = getStorage().getInt(StringDecodeKt.decodeString(new byte[]{}, 8), 10);
        }
        return countLimit;
    }

    public JSONObject getRawConfig() {
        return rawConfig;
    }

    public boolean isAllowed() {
        return allowFlag;
    }

    public long getTimeoutMs() {
        if (timeoutMs == Integer.MAX_VALUE) {
            timeoutMs = getStorage().getLong(NativeStringDecoder.decodeString(new byte[]{}, 75), 5000L);
        }
        return timeoutMs;
    }

    public boolean isStrict() {
        return strictMode;
    }
    public int getConnectionLimit() {
        if (connectionLimit == Integer.MAX_VALUE) {
            connectionLimit = getStorage().getInt(StringDecodeKt.decodeString(new byte[]{}, 147), 1);
        }
        return connectionLimit;
    }

    public int getSampleRate() {
        if (sampleRate == (Integer.MAX_VALUE)) {
            sampleRate = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 116), 100);
        }
        return sampleRate;
    }

    public int getRetryCounter() {
        return retryCounter;
    }

    public int getPriority() {
        if (priority == (Integer.MAX_VALUE)) {
            priority = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 185), 1);
        }
        return priority;
    }

    public JSONObject getExtraConfig() {
        return extraConfig;
    }

    public int getQueueSize() {
        if (queueSize == Integer.MAX_VALUE) {
            queueSize = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 211), 3);
        }
        return queueSize < 0 ? 3 : queueSize;
    }

    public String getAppIdentifier() {
        if (TextUtils.isEmpty(appIdentifier)) {
            appIdentifier = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 201), "");
        }
        return appIdentifier;
    }

    public boolean isPlatformEligible() {
         return SdkConstants.isAvailable() && platformFlag == 1;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isEnableFlagA() {
        if (flagA == Integer.MAX_VALUE) {
            flagA = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 84), 0);
        }
        return flagA == 1;
    }


    public boolean getEnabledMode() {
        if (enabledMode == 1) {
            enabledMode = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 165), 1);
        }
        return enabledMode == 1;
    }

    public boolean isNeedReport() {
        return needReport;
    }

    public String getDefaultUa() {
        if (TextUtils.isEmpty(defaultUa)) {
            defaultUa = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 206), StringDecodeKt.decodeString(new byte[]{}, 1));
        }
        return defaultUa;
    }

    public JSONObject getLocalConfig() {
        if (localConfig == null) {
            try {
                String config = getStorage().getString(NativeStringDecoder.decodeString(new byte[]{}, 243), "");
                if (!TextUtils.isEmpty(config)) {
                    localConfig = new JSONObject(config);
                }
            } catch (Throwable e) {
                LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 21), e.getMessage());
            }
        }

        return localConfig;
    }

    public float getScaleFactor() {
        if (scaleFactor == (0.0F)) {
            scaleFactor = getStorage().getFloat(NativeStringDecoder.decodeString(new byte[]{}, 163), 7.3f);
        }
        return scaleFactor;
    }

    public int getTimeoutSec() {
        if (timeoutSec == Integer.MAX_VALUE) {
            timeoutSec = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 3), 0);
        }
        return timeoutSec;
    }

    public boolean isSecureFlag() {
        return secureFlag;
    }

    public String[] getFilterRules() {
        if (filterRules != null && filterRules.length() > 0) {
            return filterRules.split(NativeStringDecoder.decodeString(new byte[]{}, 111));
        }
        return null;
    }

    public int getSessionCount() {
        return sessionCount <= 0 ? 1 : sessionCount;
    }

    public JSONObject getMetaConfig() {
        return metaConfig;
    }

    public long getLoadTimeMs() {
        if (loadTimeMs == 0) {
            loadTimeMs = getStorage().getLong(StringDecodeKt.decodeString(new byte[]{}, 162), 0L);
        }
        return loadTimeMs;
    }

    public int getRetryCount() {
        if (retryCount == 10) {
            retryCount = getStorage().getInt(StringDecodeKt.decodeString(new byte[]{}, 135), 10);
        }

        return retryCount;
    }

    public String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getStorage().getString(NativeStringDecoder.decodeString(new byte[]{}, 176), StringDecodeKt.decodeString(new byte[]{}, 187));
        }

        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = NativeStringDecoder.decodeString(new byte[]{}, 124);
        }

        return baseUrl;
    }

    public boolean isSecondaryFlagSet() {
        return secondaryFlag;
    }

}
