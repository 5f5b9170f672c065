package com.bytedance.sdk.openadsdk.core.settings;
import android.text.TextUtils;
import com.bykv.vk.openvk.component.video.config.VideoPlayerConfig;
import com.bytedance.sdk.component.net.http.client.HttpClient;
import com.bytedance.sdk.component.panglearmor.core.ArmorManager;
import com.bytedance.sdk.component.store.pref.IntPrefStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.common.defaults.DefaultValues;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.config.GlobalConfigCache;
import com.bytedance.sdk.openadsdk.core.config.JsonHolder;
import com.bytedance.sdk.openadsdk.core.config.SizeScaleConfig;
import com.bytedance.sdk.openadsdk.core.config.VideoConfig;
import com.bytedance.sdk.openadsdk.core.config.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.executor.TaskRunner;
import com.bytedance.sdk.openadsdk.core.log.LogConfig;
import com.bytedance.sdk.openadsdk.core.log.LogDelegate;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressSettings;
import com.bytedance.sdk.openadsdk.core.network.endpoint.store.EndpointConfig;
import com.bytedance.sdk.openadsdk.core.refresh.RefreshManager;
import com.bytedance.sdk.openadsdk.core.remote.ConfigStore;
import com.bytedance.sdk.openadsdk.core.config2.RemoteConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.extra.SettingsApplier;
import com.bytedance.sdk.openadsdk.core.update.UpdateNotifier;
import com.bytedance.sdk.openadsdk.core.webviewcheck.WebViewBlankChecker;
import com.bytedance.sdk.openadsdk.tools.IdCache;
import com.natives.codec.strings.NativeStringDecoder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkSettings implements ConfigSource {

    private static final String NULL_TAG = null;
    private boolean enableFlagA;
    private String appLabel;
    private boolean enableFlagHl;
    private long lastSyncTime;
    private SubConfig subConfig;
    private JSONObject jsonConfig;
    private int retryCount;
    private String defaultKey;
    private String appId;
    private JSONObject extraConfig2;
    private String sfText;
    private JSONObject extraConfig3;
    private NativeExpressSettings nativeExpressManager;
    private boolean webFeatureEnabled;
    private JSONObject deviceConfig;
    private String userAgent;
    private WebViewBlankChecker adInfo2;
    private String secondaryText;
    private JsonHolder adConfig;
    private int baseLimit = Integer.MAX_VALUE;
    private int frameLimit = Integer.MAX_VALUE;
    private int flagState = Integer.MIN_VALUE;
    private int maxCount = Integer.MIN_VALUE;
    private int cachedFlag2 = Integer.MIN_VALUE;
    private int retryThreshold = -1;
    private int featureFlag = Integer.MIN_VALUE;
    private String appIdentifier = null;
    public int maxSize = 0;
    private int bufferSize = Integer.MIN_VALUE;
    private int bestValue = Integer.MAX_VALUE;
    public int sequence = 10;
    private int ifValue = Integer.MAX_VALUE;
    private LogConfig adCache = null;
    private DislikeConfig dislikeInfo = null;
    private boolean enableFlagF = false;
    private int loadMode = Integer.MAX_VALUE;
    private JSONObject mappingConfig = null;
    private String cacheText = "";
    private int filterCount = Integer.MAX_VALUE;
    private int bucketSize = Integer.MAX_VALUE;
    private long lastParseTime = 0L;
    private Set<String> allowedSet = new ConcurrentSkipListSet<>();
    private Set<String> blockedKeys = new ConcurrentSkipListSet<>();
    private Set<String> blockedSet = new ConcurrentSkipListSet<>();
    private int frequencyValue = Integer.MAX_VALUE;
    private int maxDelay = Integer.MAX_VALUE;
    private long timeoutMs = 2147483647L;
    private int playLevel = Integer.MAX_VALUE;
    private int pendingLimit = Integer.MAX_VALUE;
    private int pendingCount = Integer.MAX_VALUE;
    private int retryCount2 = Integer.MAX_VALUE;
    private int countValue = 0;
    private long defaultTime = 0L;
    private int apCount = 0;
    private long syncInterval = 0L;
    private int errorCount = Integer.MAX_VALUE;
    private JSONObject extraConfig = null;
    private JSONObject extraJson = null;
    private int batchSize = 3;
    private final int defaultBatchSize = DefaultValues.batchSize();
    private int batchFlag = defaultBatchSize;
    private int fgLimit = Integer.MAX_VALUE;
    private int maxDelayMs = Integer.MAX_VALUE;
    private String lastUpdateTime = null;
    private String lastSync = null;
    private int maxAttempts = Integer.MAX_VALUE;
    private int ghTimeout = Integer.MAX_VALUE;
    private int errorCode2 = Integer.MAX_VALUE;
    private int loadState = 0;
    private float aspectRatio = 0.0F;
    private float density = 0.0F;
    private boolean debugMode = false;
    private float fontScale = 8.5F;
    private float scaleFactor = 7.3F;
    private String eqFlag = null;
    private String cachedRegion = null;
    private String cachedTag = NativeStringDecoder.decodeString(new byte[]{}, 134);
    private int minFrame = Integer.MAX_VALUE;
    private int lastStatus = Integer.MAX_VALUE;
    private int bmCount = 3;
    private int batchSize2 = 2;
    private float fpRatio = -1.0F;
    private float maxRatioValue = 2.1474836E09F;
    private JSONObject adData = null;
    private int cacheCount = Integer.MAX_VALUE;
    private int reloadCount = 2;
    private JSONObject appInfo = null;
    private JSONObject extraJson2 = null;
    private boolean enableFlagRr = false;
    private int levelCount = 3;
    private int jmCount = 0;
    private int stepCount = 1;
    private int eLevel = Integer.MAX_VALUE;
    private JSONObject extraJson3 = null;
    private int failureCount = 0;
    private int errorCode = 0;
    private int batchIndex = 0;
    private String filterRules = null;
    private int concurrencyLimit = 1;
    private boolean extendedModeEnabled = false;
    private JSONObject extendConfig = null;
    private int contentMode = 1;
    private String defaultUserId = NativeStringDecoder.decodeString(new byte[]{}, 37);
    private int routeLevel = 0;
    private RuleSet ruleSet = new RuleSet();
    private int offsetValue = 0;
    private int overrideMode = 0;
    private String overrideValue = "";
    private String endpointKey = NativeStringDecoder.decodeString(new byte[]{}, 254);
    private int intervalCount = -1;
    private long expireTime2 = -1L;
    private int syncMode = 0;
    private long delayMs = 2147483647L;
    private int autoLimit = Integer.MAX_VALUE;
    private int outerLimit = Integer.MAX_VALUE;
    private int errorLimit = Integer.MAX_VALUE;
    private int degradeLevel = Integer.MAX_VALUE;
    private int jitterLevel = Integer.MAX_VALUE;
    private JSONObject armorConfig = null;
    public volatile IntPrefStore imageRequest = null;
    private JSONObject pendingConfig = null;
    private boolean enableFlagLl = false;
    private boolean enableFlagIj = false;
    private boolean enableFlagIw = false;

    // Copies the remote settings JSON into the fields and hands its sub-sections to their owners.
    @Override
    public void parse(JSONObject json) {
        this.eqFlag = json.optString(StringDecodeKt.decodeString(new byte[]{}, 249), StringDecodeKt.decodeString(new byte[]{}, 184));
        this.cachedRegion = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 67), "");
        this.lastUpdateTime = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 21), NativeStringDecoder.decodeString(new byte[]{}, 131));
        this.lastSync = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 235), NativeStringDecoder.decodeString(new byte[]{}, 192));
        this.sfText = json.optString(StringDecodeKt.decodeString(new byte[]{}, 64));
        this.jsonConfig = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 127));
        this.lastSyncTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 158));
        JSONObject cacheJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 3));
        ConfigStore.Editor editor = new ConfigStore.Editor();
        if (cacheJson != null) {
            editor.setDuration(cacheJson.optLong(NativeStringDecoder.decodeString(new byte[]{}, 84)) * 1000);
            editor.setCount(cacheJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 82)));
            editor.setRatio((float) cacheJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 235)));
        }
        this.fgLimit = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 49), 5);
        this.maxDelayMs = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 241), 3600);
        this.defaultKey = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 242), NULL_TAG);
        this.cachedFlag = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 133));
        JSONObject sessionJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 55));
        if (sessionJson != null) {
            editor.setName(sessionJson.optString(StringDecodeKt.decodeString(new byte[]{}, 163)));
            editor.setVersion(sessionJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 41)));
        } else {
            ConfigStore.getInstance().clear();
        }
        this.cacheCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 95), 1);
        this.enableFlagRr = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 77), false);
        applyConfig(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 143)));
        JSONObject scaleJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 59));
        this.adData = scaleJson;
        if (scaleJson != null) {
            this.maxRatioValue = (float) scaleJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 189), 1.0d);
            if (this.adData.has(StringDecodeKt.decodeString(new byte[]{}, 115))) {
                this.fpRatio = (float) this.adData.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 25));
            } else {
                this.fpRatio = this.maxRatioValue;
            }
        } else {
            this.maxRatioValue = 1.0f;
        }
        this.secondaryText = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 13));
        this.adConfig = JsonHolder.fromJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 119)));
        this.filterCount = parseSwitch(json);
        LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 233), StringDecodeKt.decodeString(new byte[]{}, 111) + this.filterCount);
        this.frequencyValue = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 222), 0);
        this.maxDelay = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 159), Integer.MAX_VALUE);
        this.bucketSize = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 2), 1);
        this.maxAttempts = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 43), 100);
        RemoteConfigManager.getInstance().parseConfig(json);
        final JSONObject settingsJson = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 38));
        if (settingsJson != null) {
            this.appId = settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 141), NativeStringDecoder.decodeString(new byte[]{}, 29));
            this.displayMode = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 24), 1);
            this.userAgent = settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 148), StringDecodeKt.decodeString(new byte[]{}, 8));
            this.enableFlagA = settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 66), false);
            this.enableFlagHl = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 165), false);
            this.maxCacheSize = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 238), false) ? 1 : 0;
            this.ghTimeout = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 215), 5000);
            this.errorCode2 = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 42), 500);
            this.loadState = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 152), 300);
            this.aspectRatio = (float) settingsJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 156), 4.5d);
            this.density = (float) settingsJson.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 239), 1.0d);
            this.debugMode = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 202), false);
            final String nativeJson = settingsJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 155));
            if (!TextUtils.isEmpty(nativeJson)) {
                this.nativeExpressManager = NativeExpressSettings.fromJson(nativeJson);
            }
            this.minFrame = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 20), 1);
            editor.setEnabled(settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 20), false));
            this.flagState = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 227), 0);
            this.cachedFlag2 = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 57), 1);
            this.maxCount = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 223), -1);
            this.lastStatus = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 6), 3);
            this.bmCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 77), 3);
            this.batchSize2 = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 159), 2);
            this.cachedTag = settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 199), NativeStringDecoder.decodeString(new byte[]{}, 126));
            this.defaultUserId = settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 242), NativeStringDecoder.decodeString(new byte[]{}, 207));
            this.loadMode = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 48), 1);
            editor.setCode(settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 109), 40001));
            HttpClient.getInstance().setLogEnabled(this.loadMode != 2);
            this.pendingCount = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 54), 0);
            this.playLevel = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 31), 10);
            this.timeoutMs = settingsJson.optLong(StringDecodeKt.decodeString(new byte[]{}, 71), 5000);
            this.pendingLimit = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 243), 100);
            this.retryCount2 = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 101), 1);
            this.retryThreshold = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 153), -1);
            this.featureFlag = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 26), 0);
            this.syncInterval = settingsJson.optLong(StringDecodeKt.decodeString(new byte[]{}, 204), this.defaultTime);
            this.apCount = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 160), this.countValue);
            this.ifValue = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 36), 1);
            this.maxSize = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 1), 0);
            this.bufferSize = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 58), 1000);
            this.bestValue = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 37), 0);
            this.retryCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 42), 0);
            this.extraConfig = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 157));
            this.extraJson = settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 39));
            this.batchSize = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 61), 5);
            this.extraConfig3 = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 231));
            this.extraConfig2 = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 171));
            this.eLevel = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 1), 0);
            this.extraJson3 = settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 103));
            this.deviceConfig = settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 239));
            editor.setLevel(settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 114), 14));
            editor.setMode(settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 254), 1));
            editor.setType(settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 186), 0));
            editor.setFlags(settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 235), 0));
            editor.setTag(settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 148), ""));
            editor.setConfig(this.deviceConfig);
            editor.setLimit(settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 200), 100));
            final JSONObject switchJson = settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 123));
            if (switchJson != null) {
                this.enableFlagLl = switchJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 85));
                this.pendingConfig = switchJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 176));
                this.enableFlagIj = switchJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 17));
            }
            final JSONObject policyJson = settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 240));
            if (policyJson != null) {
                this.enableFlagIw = policyJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 247));
                this.fontScale = (float) policyJson.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 64));
                this.scaleFactor = (float) policyJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 222));
            }
            this.batchFlag = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 126), defaultBatchSize);
            this.errorCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 199), 0);
            this.appIdentifier = settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 254), "");
            this.levelCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 50), 3);
            this.sequence = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 20), 10);
            this.intervalCount = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 209), 5);
            this.expireTime2 = settingsJson.optLong(StringDecodeKt.decodeString(new byte[]{}, 194), 0L);
            this.adInfo2 = WebViewBlankChecker.fromJson(settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 29)));
            this.jmCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 3), 0);
            this.stepCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 18), 1);
            this.failureCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 125), 0);
            this.adCache = LogConfig.fromJson(settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 112)));
            this.dislikeInfo = DislikeConfig.fromJson(settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 213)));
            this.enableFlagF = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 207), false);
            final JSONObject usJson = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 106));
            if (usJson != null) {
                this.errorCode = usJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 120), 0);
                this.batchIndex = usJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 13), 0);
                this.filterRules = usJson.optString(StringDecodeKt.decodeString(new byte[]{}, 159), "");
            }
            this.concurrencyLimit = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 12), 1);
            this.extraJson2 = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 253));
            UpdateNotifier.notifyUpdated();
            this.extendedModeEnabled = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 177), false);
            this.subConfig = SubConfig.fromJson(settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 74)));
            this.extendConfig = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 27));
            this.armorConfig = settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 151));
            ArmorManager.getInstance().updateConfig(this.armorConfig);
            this.contentMode = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 229), 1);
            this.routeLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 91), 0);
            this.offsetValue = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 217), 0);
            this.reportLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 253), 0);
            this.appLabel = settingsJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 226), "");
            if ((this.overrideMode = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 4), 0)) == 1) {
                this.overrideValue = settingsJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 133), "");
            }
            final JSONObject endpointJson = settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 141));
            if (endpointJson != null) {
                String newEndpointKey = endpointJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 94), "");
                String newEndpointValue = endpointJson.optString(StringDecodeKt.decodeString(new byte[]{}, 58), "");
                // Both values are replaced together, only when both are present.
                if (!TextUtils.isEmpty(newEndpointKey) && !TextUtils.isEmpty(newEndpointValue)) {
                    this.endpointKey = newEndpointKey;
                    this.endpointValue = newEndpointValue;
                }
            }
            EndpointConfig.update(this.endpointKey, this.endpointValue);
            this.extraLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 19), 0);
            this.syncMode = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 104), 0);
            this.delayMs = settingsJson.optLong(StringDecodeKt.decodeString(new byte[]{}, 99), 3000L);
            this.autoLimit = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 93), 0);
            this.outerLimit = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 72), 0);
            this.errorLimit = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 26), 0);
            this.degradeLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 247), 2);
            this.jitterLevel = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 76), 1);
            getPreferences().edit()
                    .putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 145),
                    settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 199), false))
                    .apply();
            this.checkCount = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 246), 0);
            this.cacheEnabled = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 210), true);
            this.flagSet = FlagSet.parse(settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 209)));
            this.ruleSet = RuleSet.parse(settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 32)));
            this.guardEnabled = settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 151), false);
            this.updateType = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 97), 0);
            this.dynamicEnabled = settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 230), false);
            this.frequencyEnabled = settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 37), false);
            this.keepCount = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 174), 1);
            this.modeLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 38), 1);
            this.webFeatureEnabled = settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 110), false);
            this.jsEnabled = settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 128), true);
            this.instanceCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 15), 1);
            final JSONObject renderJson = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 120));
            if (renderJson != null) {
                this.renderFlag = renderJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 233), false);
                this.graphicsFlag = renderJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 139), false);
                this.cleanupFlag = renderJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 242), false);
            }
            RefreshManager.refresh();
            this.detachEnabled = settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 16), false);
            int maxWebViewCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 191));
            MultiWebview.setMaxWebViewCount(maxWebViewCount);
            getStorage().putInt(NativeStringDecoder.decodeString(new byte[]{}, 28), maxWebViewCount);
            new SettingsApplier().apply(settingsJson);
        }

        final JSONObject bucketJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 12));
        if (bucketJson != null) {
            editor.setBucket(bucketJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 217), 1));
        }
        editor.commit();
        WebUrlInterceptor.parseConfig(json);
        AdSettings.parse(json);
        VideoConfig.parse(json);
        ExtraConfig.parse(json);
        GlobalConfigCache.loadFrom(json);
        new TaskRunner(NativeStringDecoder.decodeString(new byte[]{}, 148))
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        ConfigManager.update(json, new ConfigManager.ChangeListener() {
                            @Override
                            public void onRemoved(ConfigManager.AdRule adRule) {
                                ConfigManager.removeItem(SdkSettings.this.imageRequest, adRule);
                            }

                            @Override
                            public void onAdded(ConfigManager.AdRule adRule) {
                                ConfigManager.addItem(SdkSettings.this.imageRequest, adRule);
                            }
                        });
                    }
                });
        SizeScaleConfig.parseConfig(json);
        this.lastParseTime = System.currentTimeMillis();
        this.allowedSet.clear();
        JSONArray allowedArr = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 152));
        if (allowedArr != null) {
            int i = 0;
            for (int length = allowedArr.length(); i < length; i++) {
                String allowed = allowedArr.optString(i);
                if (!TextUtils.isEmpty(allowed)) {
                    this.allowedSet.add(allowed);
                }
            }
        }

        synchronized (this.blockedKeys) {
            this.blockedKeys.clear();
            JSONArray blockedArr = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 166));
            if (blockedArr != null) {
                int i = 0;
                for (int length = blockedArr.length(); i < length; i++) {
                    String blocked = blockedArr.optString(i);
                    if (!TextUtils.isEmpty(blocked)) {
                        this.blockedKeys.add(blocked);
                    }
                }
            }
        }

        synchronized (this.blockedSet) {
            this.blockedSet.clear();
            JSONArray blockedListArr = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 112));
            if (blockedListArr != null) {
                int i = 0;
                for (int length = blockedListArr.length(); i < length; i++) {
                    String blockedItem = blockedListArr.optString(i);
                    if (!TextUtils.isEmpty(blockedItem)) {
                        this.blockedSet.add(blockedItem);
                    }
                }
            }
        }

        final JSONObject mappingJson = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 43));
        if (mappingJson != null) {
            this.cacheText = mappingJson.toString();
        } else {
            this.cacheText = "";
        }
        this.mappingConfig = mappingJson;
        try {
            JSONObject detailJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 41));
            if (detailJson != null) {
                this.description = detailJson.toString();
                this.cache.clear();

                Iterator<String> it = detailJson.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object value = detailJson.opt(key);
                    this.cache.put(key, value);
                }
            }
        } catch (Exception e) {
        }
        if (RemoteConfigManager.getInstance().isLogEnabled()) {
            cacheItems(json);
        } else if (!GlobalConfig.getInstance().isReady()) {
            cacheItems(json);
        }
        IdCache.update(15, this.lastUpdateTime);

        if (IdCache.isEnabled()) {
            JSONObject webJson = null;
            if (settingsJson != null) {
                webJson = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 94));
            }
            if (webJson != null) {
                if (webJson.has(StringDecodeKt.decodeString(new byte[]{}, 98))) {
                    try {
                        String host = new URL(webJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 84))).getHost();
                        if (!TextUtils.isEmpty(host)) {
                            GlobalConfig.getInstance().setHost(host);
                        }
                    } catch (MalformedURLException e2) {
                    }
                }
                if (!TextUtils.isEmpty(GlobalConfig.getInstance().getHost())) {
                    if (webJson.has(StringDecodeKt.decodeString(new byte[]{}, 22))) {
                        GlobalConfig.getInstance().setHostParam(webJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 110)));
                    }
                    if (webJson.has(StringDecodeKt.decodeString(new byte[]{}, 173))) {
                        GlobalConfig.getInstance().setHostValue(webJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 16)));
                    }
                }
            }
        }

        this.reloadCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 25), this.reloadCount);

        this.appInfo = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 247));
        final JSONObject webJson2 = this.appInfo;
        if (webJson2 != null) {
            VideoPlayerConfig.update(webJson2);
        }
        syncState();
        persistToPrefs();
        LogDelegate.applyConfig(this.adCache);
        runPreloadTask();
    }
}
