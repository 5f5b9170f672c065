package com.bytedance.sdk.openadsdk.core.settings;
import android.text.TextUtils;
import com.bykv.vk.openvk.component.video.config.VideoPlayerSettings;
import com.bytedance.sdk.component.net.http.client.HttpClient;
import com.bytedance.sdk.component.panglearmor.sensor.CollectConfig;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.config.ConfigStore;
import com.bytedance.sdk.openadsdk.core.config.VideoConfig;
import com.bytedance.sdk.openadsdk.core.config.JsonHolder;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.GlobalConfigCache;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.log.LogConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressSettings;
import com.bytedance.sdk.openadsdk.core.remote.SettingsApplier;
import com.bytedance.sdk.openadsdk.core.report.ad.sender.AdReportSender;
import com.bytedance.sdk.openadsdk.defaults.batch.BatchDefaults;
import com.strings.encoded.decoder.StringDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import strings.cipher.runtime.support.StringCipher;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkSettings implements JsonParseable {
    private static final String NULL_TAG = null;
    private AdModel adInfo;
    private boolean optionalFeatureEnabled;
    private String extraText;
    private String fallbackUrl;
    private boolean secondaryFeatureEnabled;
    private long lastSyncTime;
    private RemoteConfig listener;
    private JSONObject jsonConfig;
    private int extraMode;
    private String defaultKey;
    private String configText;
    private String presetValue;
    private JSONObject supplementConfig;
    private String serverText;
    private JSONObject overrideConfig;
    private NativeExpressSettings nativeExpressManager;
    private boolean toggleEnabled;
    private JSONObject deviceConfig;
    private String presetText;
    private String cachedRegion;
    private JsonHolder adConfig;
    private int maxCountLimit = Integer.MAX_VALUE;
    private Set<String> allowedKeys = Collections.synchronizedSet(new HashSet<>());
    private int expireTime = Integer.MAX_VALUE;
    private int maxCountValue = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int maxFetchCount = Integer.MAX_VALUE;
    private String cachedString = null;
    private int fetchLimit = Integer.MAX_VALUE;
    private int minCount = Integer.MAX_VALUE;
    private int delay = Integer.MIN_VALUE;
    private int maxCount = Integer.MIN_VALUE;
    private int stateLevel = Integer.MIN_VALUE;
    private int cacheMode = -1;
    private int featureFlag = Integer.MIN_VALUE;
    private String appIdentifier = null;
    public int pendingCount = 0;
    private int bufferSize = Integer.MIN_VALUE;
    private int bestValue = Integer.MAX_VALUE;
    public int maxSize = 10;
    private int intervalValue = Integer.MAX_VALUE;
    private LogConfig adCache = null;
    private DislikeConfig dislikeInfo = null;
    private boolean extraFeatureEnabled = false;
    private int loadMode = Integer.MAX_VALUE;
    private JSONObject cachedJson = null;
    private String cacheText = "";
    private int defaultLevel = Integer.MAX_VALUE;
    private int bucketSize = Integer.MAX_VALUE;
    private long lastUpdateTime = 0L;
    private Set<String> allowedSet = new ConcurrentSkipListSet<>();
    private Set<String> blockedKeys = new ConcurrentSkipListSet<>();
    private Set<String> blockedSet = new ConcurrentSkipListSet<>();
    private int flagState = Integer.MAX_VALUE;
    private long timeoutMs = 2147483647L;
    private int countLimit = Integer.MAX_VALUE;
    private int percentLimit = Integer.MAX_VALUE;
    private int policyLevel = Integer.MAX_VALUE;
    private int switchMode = Integer.MAX_VALUE;
    private int countValue = 0;
    private long defaultTime = 0L;
    private int appliedCount = 0;
    private long lastSync = 0L;
    private int errorCount = Integer.MAX_VALUE;
    private JSONObject extraConfig = null;
    private JSONObject extraJson = null;
    private int batchSize = 3;
    private final int defaultBatchSize = BatchDefaults.getDefaultBatchSize();
    private int batchCount = defaultBatchSize;
    private int fetchInterval = Integer.MAX_VALUE;
    private int refreshInterval = Integer.MAX_VALUE;
    private String presetName = null;
    private int queueLimit = Integer.MAX_VALUE;
    private int waitTimeout = Integer.MAX_VALUE;
    private int waitInterval = Integer.MAX_VALUE;
    private int viewDelay = 0;
    private float aspectRatio = 0.0F;
    private float density = 0.0F;
    private boolean debugMode = false;
    private float fontScale = 8.5F;
    private float scaleFactor = 7.3F;
    private String cachedTag = null;
    private String appName = null;
    private String baseUrl = StringDecoder.decode(new byte[]{}, 134);
    private int minFrame = Integer.MAX_VALUE;
    private int lastStatus = Integer.MAX_VALUE;
    private int batchLimit = 3;
    private int batchStep = 2;
    private volatile boolean isRunning = false;
    private float fillRatio = -1.0F;
    private float pixelRatio = 2.1474836E9F;
    private JSONObject adData = null;
    private int cacheLimit = Integer.MAX_VALUE;
    private int channelCount = 2;
    private JSONObject appInfo = null;
    private JSONObject localConfig = null;
    private boolean remoteEnabled = false;
    private int prefetchCount = 3;
    private int jumpCount = 0;
    private int sequence = 1;
    private int errorLevel = Integer.MAX_VALUE;
    private JSONObject extendedJson = null;
    private int failureCount = 0;
    private String defaultText = null;
    private int errorCode = 0;
    private int batchIndex = 0;
    private String filterRules = null;
    private int concurrencyLimit = 1;
    private boolean autoLoad = true;
    private boolean debugFlag = false;
    private JSONObject bundleConfig = null;
    private int taskCount = 1;
    private String defaultUserId = StringDecoder.decode(new byte[]{}, 37);
    private int counter = 0;
    private SwitchConfig parser = new SwitchConfig();
    private int launchCount = 0;
    private int identifierMode = 0;
    private String adIdentifier = "";
    private String cachedName = StringDecoder.decode(new byte[]{}, 254);
    private int lastSeen = -1;
    private long expireAt = -1L;
    private int displayCount = 0;
    private long cacheDuration = 2147483647L;
    private int upperLimit = Integer.MAX_VALUE;


    @Override
    public synchronized void loadSettings() {
        getStorage();
        this.isRunning = true;
        
        // Load basic settings
        this.percentLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 242), 100);
        this.presetValue = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 28));
        this.viewOption = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 17), 1);
        this.presetText = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 73));
        this.optionalFeatureEnabled = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 127), false);
        this.presetName = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 192));
        this.serverText = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 60), "");
        this.lastSyncTime = this.imageRequest.getLong(StringDecoder.decode(new byte[]{}, 110), 0L);
        this.refreshInterval = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 141), 3600);
        this.fetchInterval = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 113), 5);
        this.fallbackUrl = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 242), defaultText);
        this.cachedRegion = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 8), defaultText);
        this.adConfig = JsonHolder.fromString(this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 182), defaultText));
        this.defaultLevel = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 247), 1);
        this.policyLevel = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 132), 0);
        this.countLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 25), 10);
        this.timeoutMs = this.imageRequest.getLong(StringCipher.decrypt(new byte[]{}, 252), 5000L);
        this.percentLimit = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 251), 100);
        this.switchMode = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 171), 1);
        this.cacheMode = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 86), -1);
        this.featureFlag = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 104), 0);
        this.appliedCount = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 26), countValue);
        this.lastSync = this.imageRequest.getLong(StringCipher.decrypt(new byte[]{}, 218), defaultTime);
        this.pendingCount = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 116), 0);
        this.bufferSize = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 91), 1000);
        this.bestValue = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 7), 0);

        String nativeExpressConfig = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 241), "");
        this.nativeExpressManager = NativeExpressSettings.parse(nativeExpressConfig);
        MultiWebview.setMaxWebViewCount(this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 81), 0));
        
        // JSON config parsing
        String jsonConfigStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 175), "");
        if (!TextUtils.isEmpty(jsonConfigStr)) {
            try {
                this.jsonConfig = new JSONObject(jsonConfigStr);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        String extraConfigStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 166), "");
        if (!TextUtils.isEmpty(extraConfigStr)) {
            try {
                this.extraConfig = new JSONObject(extraConfigStr);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        String supplementConfigStr = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 166), "");
        if (!TextUtils.isEmpty(supplementConfigStr)) {
            try {
                this.supplementConfig = new JSONObject(supplementConfigStr);
            } catch (Exception e) {
            }
        }
        String overrideConfigStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 47), "");
        if (!TextUtils.isEmpty(overrideConfigStr)) {
            try {
                this.overrideConfig = new JSONObject(overrideConfigStr);
            } catch (Exception e) {
                LogUtils.logMessage(StringDecoder.decode(new byte[]{}, 139), StringCipher.decrypt(new byte[]{}, 177) + e.getMessage());
            }
        }
        this.errorLevel = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 237), 0);
        String extendedJsonStr = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 148), "");
        if (!TextUtils.isEmpty(extendedJsonStr)) {
            try {
                this.extendedJson = new JSONObject(extendedJsonStr);
            } catch (Exception e) {
                LogUtils.logMessage(StringDecoder.decode(new byte[]{}, 171), StringCipher.decrypt(new byte[]{}, 228) + e.getMessage());
            }
        }
        String deviceConfigStr = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 12), "");
        if (!TextUtils.isEmpty(deviceConfigStr)) {
            try {
                this.deviceConfig = new JSONObject(deviceConfigStr);
            } catch (Exception e) {
                LogUtils.logMessage(StringCipher.decrypt(new byte[]{}, 10), StringCipher.decrypt(new byte[]{}, 85) + e.getMessage());
            }
        }
        String extraJsonStr = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 68), "");
        if (!TextUtils.isEmpty(extraJsonStr)) {
            try {
                this.extraJson = new JSONObject(extraJsonStr);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        this.batchSize = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 84), 5);
        this.errorCount = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 214), 0);
        this.intervalValue = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 55), 1);
        this.batchCount = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 226), defaultBatchSize);
        this.maxSize = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 249), 10);
        this.flagState = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 163), 0);
        this.configText = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 177), defaultText);
        this.expireAt = this.imageRequest.getLong(StringDecoder.decode(new byte[]{}, 146), 0L);
        this.lastSeen = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 209), 5);
        this.pixelRatio = this.imageRequest.getFloat(StringDecoder.decode(new byte[]{}, 182), 1.0F);
        this.bucketSize = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 234), 0);
        this.queueLimit = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 122), 100);
        this.waitTimeout = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 245), 5000);
        this.waitInterval = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 223), 500);
        this.viewDelay = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 127), 300);
        this.aspectRatio = this.imageRequest.getFloat(StringDecoder.decode(new byte[]{}, 120), 4.5F);
        this.debugMode = this.imageRequest.getBoolean(StringDecoder.decode(new byte[]{}, 178), false);
        this.density = this.imageRequest.getFloat(StringDecoder.decode(new byte[]{}, 159), 1.0F);
        this.interactionEnabled = this.imageRequest.getBoolean(StringDecoder.decode(new byte[]{}, 188), false);
        this.fontScale = this.imageRequest.getFloat(StringCipher.decrypt(new byte[]{}, 232), 8.5F);
        this.scaleFactor = this.imageRequest.getFloat(StringCipher.decrypt(new byte[]{}, 39), 7.3F);
        this.secondaryFeatureEnabled = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 187), false);
        this.maxCacheSize = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 188), 0);
        this.lastStatus = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 160), 3);
        this.batchLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 45), 3);
        this.batchStep = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 193), 2);
        this.defaultKey = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 70), NULL_TAG);
        this.enabledState = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 238), false);
        this.lastUpdateTime = this.imageRequest.getLong(StringDecoder.decode(new byte[]{}, 233), 0L);
        this.allowedSet.clear();
        this.appIdentifier = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 2), "");
        this.cachedTag = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 121), StringCipher.decrypt(new byte[]{}, 124));
        this.appName = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 222), "");
        this.baseUrl = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 249), StringCipher.decrypt(new byte[]{}, 5));
        this.minFrame = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 61), 1);
        this.delay = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 174), 0);
        this.stateLevel = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 39), 1);
        this.maxCount = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 134), -1);
        this.defaultUserId = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 100));
        this.loadMode = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 244), 1);
        HttpClient.getInstance().setLogEnabled(this.loadMode != 2);
        this.maxCountLimit = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 119), 0);
        
        // Keys loading
        Set<String> allowedKeysSet = this.imageRequest.getStringSet(StringCipher.decrypt(new byte[]{}, 51), Collections.synchronizedSet(new HashSet<>()));
        this.allowedKeys.clear();
        if (allowedKeysSet != null && allowedKeysSet.size() != 0) {
            Iterator<String> it = allowedKeysSet.iterator();
            while (it.hasNext()) {
                this.allowedKeys.add(it.next());
            }
        }
        this.expireTime = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 208), 0);
        this.maxCountValue = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 174), 2);
        this.threshold = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 86), 5);
        this.minCount = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 60), 0);
        this.cachedString = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 101), StringCipher.decrypt(new byte[]{}, 2));
        this.fetchLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 17), 0);
        this.maxFetchCount = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 34), 0);
        Set<String> allowedSetValues = this.imageRequest.getStringSet(StringDecoder.decode(new byte[]{}, 143), Collections.synchronizedSet(new HashSet<>()));
        if (allowedSetValues != null && !allowedSetValues.isEmpty()) {
            Iterator<String> it2 = allowedSetValues.iterator();
            while (it2.hasNext()) {
                this.allowedSet.add(it2.next());
            }
        }
        synchronized (this.blockedKeys) {
            this.blockedKeys.clear();
            Set<String> blockedKeyValues = this.imageRequest.getStringSet(StringDecoder.decode(new byte[]{}, 201), Collections.synchronizedSet(new HashSet<>()));
            if (blockedKeyValues != null && !blockedKeyValues.isEmpty()) {
                Iterator<String> it3 = blockedKeyValues.iterator();
                while (it3.hasNext()) {
                    this.blockedKeys.add(it3.next());
                }
            }
        }
        synchronized (this.blockedSet) {
            this.blockedSet.clear();
            Set<String> blockedSetValues = this.imageRequest.getStringSet(StringCipher.decrypt(new byte[]{}, 125), Collections.synchronizedSet(new HashSet<>()));
            if (blockedSetValues != null && !blockedSetValues.isEmpty()) {
                Iterator<String> it4 = blockedSetValues.iterator();
                while (it4.hasNext()) {
                    this.blockedSet.add(it4.next());
                }
            }
        }
        
        // More JSON config
        this.cacheText = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 113), "");
        if (!TextUtils.isEmpty(this.cacheText)) {
            try {
                this.cachedJson = new JSONObject(this.cacheText);
            } catch (JSONException e) {
                LogUtils.logTaggedException(StringCipher.decrypt(new byte[]{}, 186), e);
            }
        }
        String localConfigStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 28), "");
        if (!TextUtils.isEmpty(localConfigStr)) {
            try {
                this.localConfig = new JSONObject(localConfigStr);
                SettingsApplier.applyRemoteSettings();
            } catch (JSONException e) {
                LogUtils.logTaggedException(StringDecoder.decode(new byte[]{}, 139), e);
            }
        }
        
        this.fillRatio = this.imageRequest.getFloat(StringCipher.decrypt(new byte[]{}, 78), 0.0F);
        this.cacheLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 117), 1);
        this.channelCount = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 70), 2);
        this.remoteEnabled = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 12), false);
        this.prefetchCount = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 225), 3);
        this.adCache = LogConfig.parse(this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 120), defaultText));
        this.dislikeInfo = DislikeConfig.parse(this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 203), ""));
        this.extraFeatureEnabled = this.imageRequest.getBoolean(StringDecoder.decode(new byte[]{}, 141), false);
        this.autoLoad = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 223), true);
        this.debugFlag = this.imageRequest.getBoolean(StringDecoder.decode(new byte[]{}, 63), false);
        String bundleStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 112), "");
        if (!TextUtils.isEmpty(bundleStr)) {
            try {
                this.bundleConfig = new JSONObject(bundleStr);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String panglearmorStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 225), "");
        if (!TextUtils.isEmpty(panglearmorStr)) {
            try {
                this.cacheConfig = new JSONObject(panglearmorStr);
                CollectConfig.getInstance().update(this.cacheConfig);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String remoteConfigStr = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 55), "");
        if (!TextUtils.isEmpty(remoteConfigStr)) {
            try {
                this.listener = RemoteConfig.fromJson(new JSONObject(remoteConfigStr));
            } catch (JSONException e) {
            }
        }
        this.errorCode = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 163), 0);
        this.batchIndex = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 144), 0);
        this.filterRules = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 188), "");
        this.concurrencyLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 128), 1);
        this.counter = getPrefs().getInt(StringCipher.decrypt(new byte[]{}, 123), 0);
        this.launchCount = getPrefs().getInt(StringCipher.decrypt(new byte[]{}, 56), 0);
        this.renderMode = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 26), 0);
        this.extraText = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 54), "");
        this.identifierMode = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 50), 0);
        if (this.identifierMode == 1) {
            this.adIdentifier = getDefaultStore().getString(StringCipher.decrypt(new byte[]{}, 57), "");
        }
        this.cachedName = getPrefs().getString(StringCipher.decrypt(new byte[]{}, 122), "");
        this.appKey = getPrefs().getString(StringDecoder.decode(new byte[]{}, 243), "");
        AdReportSender.configure(this.cachedName, this.appKey);
        this.taskCount = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 72), 1);
        String adModelStr = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 166), defaultText);
        if (!TextUtils.isEmpty(adModelStr)) {
            this.adInfo = AdModel.parse(adModelStr);
        }
        this.cycleCount = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 102), 0);
        this.jumpCount = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 121), 0);
        this.sequence = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 208), 1);
        this.failureCount = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 166), 0);
        this.cachedFlag = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 224), true);
        this.eventTracker = FeatureFlags.parse(this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 3), ""));
        this.parser = SwitchConfig.parse(this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 195), ""));
        this.doneFlag = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 117), false);
        this.retryLimit = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 40), 0);
        this.displayCount = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 253), 0);
        this.cacheDuration = this.imageRequest.getLong(StringDecoder.decode(new byte[]{}, 2), 3000L);
        this.upperLimit = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 151), 0);
        this.maxBitrate = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 123), 0);
        this.errorState = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 195), 0);
        this.defaultGroup = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 171), 2);
        this.jobCount = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 187), 1);
        this.apiLevel = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 53), 1);
        this.extraMode = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 22), 0);
        this.isVisible = this.imageRequest.getBoolean(StringDecoder.decode(new byte[]{}, 184), false);
        this.clickCount = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 44), 0);
        this.isTemplate = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 104), false);
        this.toggleEnabled = this.imageRequest.getBoolean(StringDecoder.decode(new byte[]{}, 123), false);
        this.frozen = this.imageRequest.getBoolean(StringDecoder.decode(new byte[]{}, 64), false);
        this.frameRate = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 137), 1);
        this.connectionLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 78), 1);
        this.allowFlag = this.imageRequest.getBoolean(StringDecoder.decode(new byte[]{}, 42), true);
        this.flags = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 100), 1);
        this.isInteractive = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 251), false);
        this.globalEnabled = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 135), false);
        this.extendedEnabled = this.imageRequest.getBoolean(StringCipher.decrypt(new byte[]{}, 11), false);
        
        WebUrlInterceptor.loadFromStore(this.imageRequest);
        AdSettings.loadTimeouts(this.imageRequest);
        ConfigStore.loadConfigs(this.imageRequest);
        GlobalConfigCache.restore(this.imageRequest);
        ConfigManager.loadFromStorage(this.imageRequest);
        VideoConfig.load(this.imageRequest);
        
        String appInfoStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 33), "");
        if (!TextUtils.isEmpty(appInfoStr)) {
            try {
                this.appInfo = new JSONObject(appInfoStr);
                VideoPlayerSettings.update(this.appInfo);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String adDataStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 10), "");
        if (!TextUtils.isEmpty(adDataStr)) {
            try {
                this.adData = new JSONObject(adDataStr);
            } catch (Exception ignored) {
            }
        }
        try {
            this.description = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 132), "");
            JSONObject descJson = new JSONObject(this.description);
            if (descJson.length() > 0) {
                this.cache.clear();
                Iterator<String> keys = descJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = descJson.opt(key);
                    this.cache.put(key, value);
                }
            }
        } catch (Exception ignored) {
        }
        syncState();
    }
    
}
