/*
 * Keeps the SDK's server-driven settings in one object. parse(JSONObject) copies a settings
 * response into several hundred fields and passes its sub-sections to other config owners.
 * persistToPrefs then writes the fields to an IntPrefStore and SharedPreferences, and loadSettings
 * reads the same store back at startup. Most getters are lazy: a field starts at a sentinel,
 * usually Integer.MAX_VALUE but sometimes MIN_VALUE, -1 or 0, and the getter fills it from
 * getStorage() on first use. Per-slot AdSettingEntry objects are built by parseAdInfo, kept in
 * itemCache, and reloaded by key from storage when missing. syncState pushes derived state to
 * global components after both loading and parsing.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.bykv.vk.openvk.component.video.config.VideoPlayerConfig;
import com.bykv.vk.openvk.component.video.config.VideoPlayerSettings;
import com.bytedance.sdk.component.adexpress.render.model.ExpressResource;
import com.bytedance.sdk.component.net.http.client.HttpClient;
import com.bytedance.sdk.component.panglearmor.ArmorStatus;
import com.bytedance.sdk.component.panglearmor.core.ArmorManager;
import com.bytedance.sdk.component.panglearmor.sensor.CollectConfig;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.bridge.BridgeValues;
import com.bytedance.sdk.openadsdk.common.defaults.DefaultValues;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.playback.RewardTypeResolver;
import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.config.GlobalConfigCache;
import com.bytedance.sdk.openadsdk.core.config.JsonHolder;
import com.bytedance.sdk.openadsdk.core.config.SizeScaleConfig;
import com.bytedance.sdk.openadsdk.core.config.VideoConfig;
import com.bytedance.sdk.openadsdk.core.config.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.config2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.config2.RemoteConfigManager;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.device2.AdSlotJson;
import com.bytedance.sdk.openadsdk.core.device2.DeviceFingerprint;
import com.bytedance.sdk.openadsdk.core.device2.FlagCache;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.env.EnvironmentInfo;
import com.bytedance.sdk.openadsdk.core.executor.TaskRunner;
import com.bytedance.sdk.openadsdk.core.frequency.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.log.LogConfig;
import com.bytedance.sdk.openadsdk.core.log.LogDelegate;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressSettings;
import com.bytedance.sdk.openadsdk.core.network.endpoint.store.EndpointConfig;
import com.bytedance.sdk.openadsdk.core.preload.tasks.PreloadManager;
import com.bytedance.sdk.openadsdk.core.refresh.RefreshManager;
import com.bytedance.sdk.openadsdk.core.region.RegionHelper;
import com.bytedance.sdk.openadsdk.core.report.ad.sender.AdReportSender;
import com.bytedance.sdk.openadsdk.core.settings.extra.SettingsApplier;
import com.bytedance.sdk.openadsdk.core.startup.StartupInitializer;
import com.bytedance.sdk.openadsdk.core.update.UpdateNotifier;
import com.bytedance.sdk.openadsdk.core.webviewcheck.WebViewBlankChecker;
import com.bytedance.sdk.openadsdk.tools.IdCache;
import com.natives.codec.strings.NativeStringDecoder;
import com.strings.encoded.decoder.StringDecoder;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import strings.cipher.runtime.support.StringCipher;

/**
 * Many slot lookups here call SdkContext.getSettings() rather than this, and syncState acts only
 * when that registered object is an SdkSettings. A maintainer testing a second instance should
 * expect those paths to read the registered instance, not the one the method was called on.
 */
public class SdkSettings implements JsonParseable, ConfigSource, SettingsApi {

    /**
     * Created by getDefaultStore from the region-dependent name in getHost2(). It holds the ad
     * identifier, written by persistToPrefs and read by loadSettings and getAdIdentifier only when
     * identifierMode is 1.
     */
    public volatile IntPrefStore defaultStore;
    private static volatile boolean initialized;
    private static volatile boolean updating;
    
    /**
     * A null constant used as the default for some string reads, so a missing key yields null
     * rather than an empty string; getPermissionsUrl can therefore return null.
     */
    private static final String NULL_TAG = null;
    /**
     * Created by getSettingsStore under the name from getEnvironmentTag(). It is returned only
     * when NetClientFactory reports API version 1; otherwise callers fall back to cachePrefs2.
     */
    private volatile IntPrefStore requestQueue;
    /**
     * Sentinel Integer.MAX_VALUE means not yet loaded. getBufferSize fills it from storage with
     * default 5, and applyConfig sets it from the server, with 5 again when the key is absent.
     */
    private int threshold = Integer.MAX_VALUE;
    /**
     * A synchronized set whose identity is kept. loadSettings and applyConfig clear it and add
     * entries one by one rather than replacing it, so a reference returned by getStringSet stays
     * live.
     */
    private Set<String> allowedKeys = Collections.synchronizedSet(new HashSet<>());
    
    private int expireTime = Integer.MAX_VALUE;
    private int maxCountValue = Integer.MAX_VALUE;
    private int maxValueLimit = Integer.MAX_VALUE;
    private int maxFetchCount = Integer.MAX_VALUE;
    private String cachedString = null;
    private int minCount = Integer.MAX_VALUE;
    private int delay = Integer.MAX_VALUE;
    private String userAgent;
    /**
     * Unlike most limits this starts at 3 rather than the Integer.MAX_VALUE that getQueueSize
     * waits for, so getQueueSize returns 3 until something assigns the field.
     */
    private int queueSize = 3;
    private String baseUrl;
    private String fallbackUrl;
    private String deviceId;
    private String extraText;
    private SharedPreferences preferences;
    /**
     * Integer.MIN_VALUE is the not-loaded marker read by isFlagEnabled. loadSettings and parse
     * both overwrite it, with 0 as the missing-key default.
     */
    private int flagState = Integer.MIN_VALUE;
    private int maxCount = Integer.MIN_VALUE;
    private int cachedFlag2 = Integer.MIN_VALUE;
    /**
     * Here -1 is both the sentinel and the storage default in isSwitchOn, so while the key is
     * missing every call goes back to storage.
     */
    private int cacheMode = -1;
    private int featureFlag = Integer.MAX_VALUE;
    private String appIdentifier = null;
    /**
     * Public and using 0 as its sentinel. A stored 0 is therefore read again on every isRawFlagSet
     * call, while a stored 1 is cached after the first read.
     */
    public int pendingCount2 = 0;
    private int bufferSize = Integer.MIN_VALUE;
    private int bestValue = Integer.MAX_VALUE;
    public int maxSize = 10;
    private int thresholdValue = Integer.MAX_VALUE;
    private RemoteConfig listener;
    private LogConfig adCache = null;
    private DislikeConfig dislikeInfo = null;
    private JSONObject extraConfig3;
    private JSONObject pendingConfig = null;
    private boolean flagSet = false;
    private int loadMode = Integer.MAX_VALUE;
    /**
     * Maps a slot key to its parsed AdSettingEntry and is shared by getPageInfo and getConfigItem.
     * cacheItems clears and refills it from a server response, and the two loaders add single
     * entries on a miss. Default entries built for unknown keys are not stored here.
     */
    private final Map<String, AdSettingEntry> itemCache = new ConcurrentHashMap<>();
    private Map<String, ExpressResource> resourceCache = new HashMap<>();
    private Set<String> loadedKeys = Collections.synchronizedSet(new HashSet<>());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private JSONObject extraConfig2;
    private String cacheText = "";
    
    private int batchSize3 = Integer.MAX_VALUE;
    private int bucketSize = Integer.MAX_VALUE;
    /**
     * A millisecond timestamp read by loadSettings and written by persistToPrefs. Both URL-list
     * getters return null once it is more than 48 hours in the past; the starting value of 0 makes
     * them return null until a stored time is loaded.
     */
    private long lastUpdateTime = 0L;
    private String lastUpdateTimeText = null;
    /**
     * A ConcurrentSkipListSet, so getPendingList iterates a consistent snapshot in ascending
     * string order. parse and loadSettings clear it and refill it, skipping empty strings from the
     * server array.
     */
    private Set<String> allowedSet = new ConcurrentSkipListSet<>();
    private AdModel adInfo;
    private NativeExpressSettings nativeExpressManager;
    private boolean featureEnabled;
    /**
     * Writers in loadSettings and parse clear and refill this set inside
     * synchronized(blockedKeys), and getSortedPendingUrls iterates under the same lock. A reader
     * therefore sees either the old contents or the complete new contents.
     */
    private Set<String> blockedKeys = new ConcurrentSkipListSet<>();
    private WebViewBlankChecker adInfo2;
    /**
     * Refilled under its own lock like blockedKeys. getBlockedSet returns null rather than an
     * empty set when it holds nothing.
     */
    private Set<String> blockedSet = new ConcurrentSkipListSet<>();
    private int frequencyValue = Integer.MAX_VALUE;
    private int maxDelay = Integer.MAX_VALUE;
    /**
     * A long initialised from the int Integer.MAX_VALUE. getTimeoutMs compares against that same
     * widened value, so the sentinel test still works, and 5000 ms is the storage default.
     */
    private long timeoutMs = Integer.MAX_VALUE;
    private int countLimit = Integer.MAX_VALUE;
    private int pendingCount = Integer.MAX_VALUE;
    private long expiryTime;
    private String settingsText;
    private JsonHolder adConfig;
    private int playLevel = Integer.MAX_VALUE;
    private int retryCount2 = Integer.MAX_VALUE;
    private String cachedRegion;
    private int countValue = 0;
    private long defaultTime = 0L;
    private JSONObject jsonConfig;
    private int attemptCount = 0;
    private long lastSync = 0L;
    private String lastSyncText = null;
    private int errorCount = Integer.MAX_VALUE;
    private boolean switchEnabled;
    private boolean loaded = false;
    private JSONObject extraConfig = null;
    private JSONObject deviceConfig;
    private JSONObject extraJson = null;
    private int batchSize = 3;
    /**
     * Taken from DefaultValues.getDefaultFlag() once per instance. It serves as the not-loaded
     * marker for batchFlag, batchLevel and batchCount, so the sentinel is whatever that call
     * returns rather than a fixed constant.
     */
    private final int defaultBatchSize = DefaultValues.getDefaultFlag();
    /**
     * isBatchEnabled reloads this from storage whenever it still equals defaultBatchSize, and
     * reports true only for 1.
     */
    private int batchFlag = defaultBatchSize;
    private String defaultKey;
    private final String defaultKey2 = StringDecodeKt.decodeString(new byte[]{}, 42);
    private int upperLimit = Integer.MAX_VALUE;
    private int maxDelayMs = Integer.MAX_VALUE;
    private String agentOverride = null;
    private String appVersion = null;
    private int maxAttempts = Integer.MAX_VALUE;
    private int timeoutLimit = Integer.MAX_VALUE;
    private int errorCode2 = Integer.MAX_VALUE;
    private int loadState = 0;
    private float aspectRatio = 0.0F;
    private float density = 0.0F;
    private boolean debugMode = false;
    /**
     * The starting values of fontScale and scaleFactor are also the defaults used by loadSettings.
     * In parse they come from the policy section with optDouble and no default, which yields NaN
     * when a key is absent.
     */
    private float fontScale = 8.5F;
    private float scaleFactor = 7.3F;
    private String cachedTag = null;
    private String appName = null;
    private String baseUrl2 = NativeStringDecoder.decodeString(new byte[]{}, 134);
    private int minFrame = Integer.MAX_VALUE;
    private int lastStatus = Integer.MAX_VALUE;
    private int defaultCount = 3;
    private int batchSize2 = 2;
    private volatile boolean isRunning = false;
    private float ratio = -1.0f;
    // Sentinel meaning "not loaded yet"
    private float maxRatioValue = 2.1474836E09F;
    private JSONObject adData = null;
    private int cacheLimit = Integer.MAX_VALUE;
    private int stepCount = 1;
    private JSONObject appInfo = null;
    private JSONObject localConfig = null;
    private boolean flagEnabled = false;
    private int maxRetries = 3;
    private int usedCount = 0;
    private int sequence = 1;
    private int levelLimit = Integer.MAX_VALUE;
    private JSONObject extraJson3 = null;
    private int failureCount = 0;
    private String packageName = null;
    private boolean optionEnabled;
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
    /**
     * Replaced by SwitchConfig.parse in loadSettings and returned by getTracker. persistToPrefs
     * stores its toString() form, so that form must stay readable by SwitchConfig.parse.
     */
    private SwitchConfig parser = new SwitchConfig();
    private int launchCount = 0;
    private int identifierMode = 0;
    /**
     * Meaningful only while identifierMode is 1; getAdIdentifier returns an empty string in every
     * other mode without looking at this field.
     */
    private String adIdentifier = "";
    private String cachedName = NativeStringDecoder.decodeString(new byte[]{}, 254);
    private String appKey = NativeStringDecoder.decodeString(new byte[]{}, 68);
    /**
     * With -1 as its sentinel, getLogLevel fills it from storage with a default of 5; loadSettings
     * reads the same default.
     */
    private int lastSeen = -1;
    /**
     * With -1L as its sentinel, getLastUpdate fills it from storage with default 0. parse sets it
     * from the settings section, also defaulting to 0.
     */
    private long expireTime2 = -1L;
    private int displayCount = 0;
    private long cacheDuration = Integer.MAX_VALUE;
    private int sizeLimit = Integer.MAX_VALUE;
    private int maxBitrate = Integer.MAX_VALUE;
    private int rateLimit = Integer.MAX_VALUE;
    private int intervalLimit = Integer.MAX_VALUE;
    private int totalLimit = Integer.MAX_VALUE;
    private volatile int cachedLimit = Integer.MAX_VALUE;
    private volatile SharedPreferences settingsPreferences = null;
    private JSONObject settingsJson = null;
    private volatile SharedPreferences cachePreferences = null;
    /**
     * The monitor for the double-checked creation of cachePrefs in initCachePrefs.
     */
    private Object lock = new Object();
    public volatile IntPrefStore sharedStore = null;
    private JSONObject optionsJson = null;
    private boolean checked = false;
    private boolean active = false;
    public int stateCount = 0;
    private LocalSettings localSettings = new LocalSettings();
    private boolean enabled = true;
    private boolean done = false;
    private int retryIndex = 0;
    private int maxInterval = Integer.MAX_VALUE;
    private boolean ready = false;
    private int useCount = 0;
    private Map<String, Object> extraValues = new HashMap<>();
    private String tagText = "";
    private Boolean cachedOption = null;
    private Boolean cachedSwitch = null;
    private boolean blocked = false;
    private boolean suspended = false;
    private boolean expired = false;
    private boolean cleared = false;
    private int quotaLimit = Integer.MAX_VALUE;
    private volatile boolean fetching = false;
    private int pendingLimit = Integer.MAX_VALUE;
    private volatile int cacheCapacity = Integer.MAX_VALUE;
    private boolean allowed = true;
    private int modeValue = 1;
    private int indexValue = 0;
    private long lastSyncTime;
    private int retryCount;
    private String appId;
    private String configText;
    private boolean toggleEnabled;
    private int maxCount2 = Integer.MAX_VALUE;
    private int fetchLimit = Integer.MAX_VALUE;
    private int baseLevel = Integer.MIN_VALUE;
    private int limitValue = Integer.MAX_VALUE;
    private boolean alternateEnabled = false;
    private int activeCount = 0;
    private int groupLimit = Integer.MAX_VALUE;
    private int requestTimeout = Integer.MAX_VALUE;
    private int bufferCount = 3;
    private float displayRatio = -1.0F;
    private int slotCount = 2;
    private boolean extendedEnabled = false;
    private int queueDepth = 3;
    private int skipCount = 0;
    private int errorLevel = Integer.MAX_VALUE;
    private int entryLimit = Integer.MAX_VALUE;
    private int cachedValue = Integer.MAX_VALUE;
    private int taskCount = Integer.MAX_VALUE;
    private JSONObject cacheConfig = null;
    private boolean extraFlag;
    private long storedTimestamp;
    private SharedPreferences prefs;
    private boolean enabledFlag;
    private int storedCount = 0;
    private int displayLimit = Integer.MAX_VALUE;
    private int groupCount = 3;
    private int defaultMode = 2;
    private int levelValue = Integer.MAX_VALUE;
    private int flagValue = Integer.MAX_VALUE;
    private volatile int apiLevel = Integer.MAX_VALUE;
    /**
     * Volatile so the double-checked read in initCachePrefs sees a fully built object. It is
     * opened under getSecondaryPrefsName() and holds the raw JSON of slot entries whose ad type
     * SettingsStore marks as special.
     */
    private volatile SharedPreferences cachePrefs = null;
    private boolean pendingFlag = false;
    private boolean secondaryFlag = false;
    private int maxCacheSize = Integer.MAX_VALUE;
    private boolean needReport;
    private long loadTimeMs;
    private SettingsData settingsData;
    private int configVersion;
    private String cachedKey;
    private JSONObject rawConfig;
    private String defaultUa;
    private int timeoutSec = Integer.MAX_VALUE;
    private int cachedState = Integer.MIN_VALUE;
    private int flagA = Integer.MAX_VALUE;
    private int switchFlag = Integer.MAX_VALUE;
    private LogConfig logConfig = null;
    private int overrideFlag = Integer.MAX_VALUE;
    private int sampleRate = Integer.MAX_VALUE;
    private int delayLimit = Integer.MAX_VALUE;
    private JSONObject metaConfig = null;
    private int batchLevel = defaultBatchSize;
    private int queueLimit = Integer.MAX_VALUE;
    private int frameLimit = Integer.MAX_VALUE;
    private String endpoint = null;
    private int priority = Integer.MAX_VALUE;
    private volatile boolean running = false;
    private JSONObject cachedConfig = null;
    private int hardwareFlag = Integer.MAX_VALUE;
    private int retryLimit = Integer.MAX_VALUE;
    private int mode = 0;
    private int sessionCount = 1;
    private int level = Integer.MAX_VALUE;
    private int viewMode = 0;
    private int enabledMode = 1;
    private int platformFlag = 1;
    private int layoutMode = 0;
    private int minSdkLevel = 0;
    private volatile int cachedLevel = Integer.MAX_VALUE;
    /**
     * isLoggingEnabled and isCacheEnabled2 read fields of this object directly; no getter loads it
     * from storage.
     */
    private FeatureFlags featureFlags = new FeatureFlags();
    private int retryCounter = 0;
    private boolean secureFlag = false;
    private boolean strictMode = false;
    private volatile int connectionLimit = Integer.MAX_VALUE;
    private boolean allowFlag = true;
    
    /**
     * Static, so the latch set by isFrozen covers every instance in the process: the first call
     * fixes the answer for all later calls.
     */
    private static volatile boolean isLoaded = false;
    
    private static volatile boolean isInitialized = false;
    private AdModel adModel;
    private String privacyPolicyUrl;
    private SharedPreferences sharedPreferences;
    private String defaultHost;
    private JSONObject extraSettings;
    private boolean enableFlagF = false;
    private boolean enableFlagRr = false;
    private int pfCount = 3;
    private int eLevel = Integer.MAX_VALUE;
    private int limitCount = Integer.MAX_VALUE;
    private int cachedEj = Integer.MAX_VALUE;
    private int jtCount = Integer.MAX_VALUE;
    /**
     * The main settings store, created on first getStorage() call under getPrefsName().
     * loadSettings and isSkipEnabled use this field directly, so getStorage() must have run before
     * them; loadSettings calls it first.
     */
    public volatile IntPrefStore imageRequest = null;
    private boolean enableFlagIw = false;
    /**
     * Replaced by FeatureFlags.parse in loadSettings and written back as toString() by
     * persistToPrefs; getRequestQueue returns it.
     */
    private FeatureFlags eventTracker = new FeatureFlags();
    private boolean isTemplate = false;
    private boolean isInteractive = false;
    
    /**
     * Read once into the static latch by isFrozen. Values loaded later change this field but not
     * what isFrozen returns.
     */
    private volatile boolean frozen = false;
    private int displayMode = 1;
    private boolean optionalFeatureEnabled;
    private boolean secondaryFeatureEnabled;
    private int extraMode;
    private String presetValue;
    private JSONObject supplementConfig;
    private String serverText;
    private JSONObject overrideConfig;
    private String presetText;
    private int maxCountLimit = Integer.MAX_VALUE;
    private int stateLevel = Integer.MIN_VALUE;
    private int intervalValue = Integer.MAX_VALUE;
    private boolean extraFeatureEnabled = false;
    private JSONObject cachedJson = null;
    private int defaultLevel = Integer.MAX_VALUE;
    private int percentLimit = Integer.MAX_VALUE;
    private int policyLevel = Integer.MAX_VALUE;
    private int switchMode = Integer.MAX_VALUE;
    private int appliedCount = 0;
    private int batchCount = defaultBatchSize;
    private int fetchInterval = Integer.MAX_VALUE;
    private int refreshInterval = Integer.MAX_VALUE;
    private String presetName = null;
    private int waitTimeout = Integer.MAX_VALUE;
    private int waitInterval = Integer.MAX_VALUE;
    private int viewDelay = 0;
    private int batchStep = 2;
    private float fillRatio = -1.0F;
    /**
     * Uses the same float sentinel as maxRatioValue; loadSettings overwrites it with a stored
     * value defaulting to 1.0.
     */
    private float pixelRatio = 2.1474836E9F;
    private int channelCount = 2;
    private boolean remoteEnabled = false;
    private int prefetchCount = 3;
    private int jumpCount = 0;
    private JSONObject extendedJson = null;
    private String defaultText = null;
    private long expireAt = -1L;
    private boolean storedFlag;
    private JSONObject extraJson2 = null;
    private int internalState = Integer.MAX_VALUE;
    private int apCount = 0;
    private int fgLimit = Integer.MAX_VALUE;
    private float fpRatio = -1.0F;
    private int cCount = 2;
    private int auLimit = Integer.MAX_VALUE;
    public int storedLevel = 0;
    private boolean enabledState = true;
    private boolean doneFlag = false;
    private int renderMode = 0;
    private Boolean cachedFlag = null;
    private Boolean cachedEnabled = null;
    private volatile int frameRate = Integer.MAX_VALUE;
    /**
     * A fallback SharedPreferences opened under getEnvironmentTag(). It is used for per-slot
     * entries only when getSettingsStore() returns null, and both loadFromPrefs and cacheItems
     * create it lazily.
     */
    private volatile SharedPreferences cachePrefs2 = null;
    private boolean enableFlagA;
    private String appLabel;
    private boolean enableFlagHl;
    private SubConfig subConfig;
    private String sfText;
    private boolean webFeatureEnabled;
    private String secondaryText;
    private int baseLimit = Integer.MAX_VALUE;
    private int retryThreshold = -1;
    private int ifValue = Integer.MAX_VALUE;
    private JSONObject mappingConfig = null;
    private int filterCount = Integer.MAX_VALUE;
    private long lastParseTime = 0L;
    private long syncInterval = 0L;
    private int ghTimeout = Integer.MAX_VALUE;
    private String eqFlag = null;
    private int bmCount = 3;
    private int cacheCount = Integer.MAX_VALUE;
    private int reloadCount = 2;
    private int levelCount = 3;
    private int jmCount = 0;
    private boolean extendedModeEnabled = false;
    private JSONObject extendConfig = null;
    private int contentMode = 1;
    private int routeLevel = 0;
    /**
     * Replaced in parse by RuleSet.parse of a settings string.
     */
    private RuleSet ruleSet = new RuleSet();
    private int offsetValue = 0;
    private int overrideMode = 0;
    private String overrideValue = "";
    /**
     * parse replaces endpointKey and endpointValue together and only when both new values are
     * non-empty. Otherwise this start value, or the last accepted pair, is what EndpointConfig
     * receives.
     */
    private String endpointKey = NativeStringDecoder.decodeString(new byte[]{}, 254);
    private String endpointValue;
    private String description;
    private int viewOption = 1;
    private int updateType;
    private int reportLevel;
    private int modeLevel = 1;
    private int keepCount = 1;
    private int jobCount = 1;
    private int instanceCount = 1;
    private int flags = 1;
    private int extraLevel;
    private int errorState;
    private int defaultGroup = 2;
    private int cycleCount;
    private int clickCount;
    private int checkCount;
    private int localOption;
    private int extraOption;
    private boolean renderFlag;
    private boolean jsEnabled = true;
    private boolean isVisible;
    private boolean interactionEnabled;
    private boolean guardEnabled;
    private boolean graphicsFlag;
    private boolean globalEnabled;
    private boolean frequencyEnabled;
    private boolean dynamicEnabled;
    private boolean detachEnabled;
    private boolean cleanupFlag;
    private boolean cacheEnabled = true;
    private boolean syncEnabled;
    private boolean primaryToggle;
    private boolean secondaryToggle;
    private int intervalCount = -1;
    private int syncMode = 0;
    private long delayMs = 2147483647L;
    private int autoLimit = Integer.MAX_VALUE;
    private int outerLimit = Integer.MAX_VALUE;
    private int errorLimit = Integer.MAX_VALUE;
    private int degradeLevel = Integer.MAX_VALUE;
    private int jitterLevel = Integer.MAX_VALUE;
    private JSONObject armorConfig = null;
    private boolean enableFlagLl = false;
    private boolean enableFlagIj = false;
    /**
     * A plain HashMap holding the top-level entries of the stored detail JSON. loadSettings and
     * parse clear and refill it, and getCachedOrDefault reads it by key.
     */
    private Map<String, Object> cache = new HashMap<>();

    // Runs the preload on a background task.
    private void runPreloadTask() {
        // Hands the preload to TaskExecutor so it runs off the caller's thread; parse calls this
        // as its last step, after the settings have been stored.
        TaskExecutor.execute(new NamedRunnable("") {
            @Override
            public void run() {
                PreloadManager.preload();
            }
        });
    }
    /**
     * Chooses between two store names depending on EnvironmentInfo.isEnabled(). Per-slot entries
     * in requestQueue and cachePrefs2 are kept under this name, so switching environments reads a
     * separate set of stored entries.
     */
    public static String getEnvironmentTag() {
        if (EnvironmentInfo.isEnabled()) {
            return NativeStringDecoder.decodeString(new byte[]{}, 103);
        }
        return StringDecodeKt.decodeString(new byte[]{}, 30);
    }

    // Writes every setting to the preference store and the shared preferences.
    private void persistToPrefs() {
        // Values go to two places: most into the IntPrefStore from getStorage(), and a few into
        // the SharedPreferences from getPrefs(). Those few are the app id, the app version, the
        // two counters, the cached name and the app key. All editor puts are applied together once
        // the counters and strings are added.
        IntPrefStore store = getStorage();
        store.put(StringDecodeKt.decodeString(new byte[]{}, 224), appId);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 234), displayMode);
        // userAgent is stored only when it is non-empty and differs from a fixed string. A default
        // or empty value therefore does not replace a user agent stored earlier.
        if (!StringDecodeKt.decodeString(new byte[]{}, 86).equals(userAgent) && !TextUtils.isEmpty(userAgent)) {
            store.put(StringDecodeKt.decodeString(new byte[]{}, 11), userAgent);
        }
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(NativeStringDecoder.decodeString(new byte[]{}, 131), appId);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 122), appVersion);
        editor.putString(NativeStringDecoder.decodeString(new byte[]{}, 55), appVersion);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 77), configText);
        // Some JSON fields are written only when non-null, which keeps the older stored text,
        // while others are written as an empty string when null, which clears them. Switching a
        // field between these styles changes whether a missing server section erases stored data.
        if (jsonConfig != null) {
            store.put(StringDecodeKt.decodeString(new byte[]{}, 116), jsonConfig.toString());
        }
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 160), lastSyncTime);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 111), maxDelayMs);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 218), cachedRegion);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 116), adConfig != null ? adConfig.toString() : "");
        store.put(StringDecodeKt.decodeString(new byte[]{}, 200), adInfo2 != null ? adInfo2.toString() : "");
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 121), maxFetchCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 123), flagState);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 166), pendingCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 160), timeoutMs);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 71), countLimit);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 208), playLevel);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 6), retryCount2);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 221), cacheMode);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 57), featureFlag);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 70), lastSync);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 226), activeCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 126), limitValue);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 173), pendingCount2);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 200), bufferSize);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 95), errorCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 123), bestValue);
        if (extraConfig != null) {
            store.put(StringDecodeKt.decodeString(new byte[]{}, 39), extraConfig.toString());
        }
        if (extraConfig3 != null) {
            store.put(NativeStringDecoder.decodeString(new byte[]{}, 117), extraConfig3.toString());
        }
        if (extraConfig2 != null) {
            store.put(StringDecodeKt.decodeString(new byte[]{}, 25), extraConfig2.toString());
        }
        store.put(StringDecodeKt.decodeString(new byte[]{}, 3), errorLevel);
        if (extraJson3 != null) {
            store.put(NativeStringDecoder.decodeString(new byte[]{}, 145), extraJson3.toString());
        }
        if (deviceConfig != null) {
            store.put(NativeStringDecoder.decodeString(new byte[]{}, 245), deviceConfig.toString());
        }
        // A null extraJson is stored as an empty string. getExtraJson2 and loadSettings skip empty
        // strings, so the next load leaves the field null.
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 101), extraJson == null ? "" : extraJson.toString());
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 90), batchSize);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 74), batchFlag);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 208), maxSize);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 224), maxCount2);
        // The live sets are handed to the store, not copies; what is written is their contents at
        // the moment of the call.
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 89), allowedKeys);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 74), expireTime);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 237), delay);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 236), maxCountValue);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 151), threshold);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 227), cachedString);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 23), minCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 154), fetchLimit);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 52), bucketSize);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 156), maxAttempts);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 248), requestTimeout);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 98), errorCode2);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 104), loadState);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 26), aspectRatio);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 239), density);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 225), fontScale);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 56), scaleFactor);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 62), debugMode);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 254), optionEnabled);
        // The Integer.MAX_VALUE sentinel is written as 0, so a not-yet-loaded marker is never
        // persisted. isSampleEnabled later reads that 0 as off.
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 157), maxCacheSize == Integer.MAX_VALUE ? 0 : maxCacheSize);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 51), pendingLimit);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 130), bufferCount);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 67), batchSize2);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 103), featureEnabled);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 107), lastUpdateTime);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 123), allowedSet);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 199), blockedKeys);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 113), blockedSet);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 91), defaultKey);
        // An unset cachedFlag is stored as false; isEnabled reads this key with false as its
        // default as well.
        store.put(StringDecodeKt.decodeString(new byte[]{}, 153), cachedFlag != null ? cachedFlag.booleanValue() : false);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 79), appIdentifier);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 129), cachedTag);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 89), appName);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 136), baseUrl2);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 140), minFrame);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 76), cacheText);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 219), localConfig != null ? localConfig.toString() : "");
        store.put(StringDecodeKt.decodeString(new byte[]{}, 23), checkCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 123), enabledState);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 115), eventTracker.toString());
        store.put(StringDecodeKt.decodeString(new byte[]{}, 202), parser.toString());
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 110), doneFlag);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 30), groupLimit);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 199), isVisible);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 28), clickCount);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 118), toggleEnabled);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 199), isTemplate);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 239), frozen);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 131), frameRate);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 76), connectionLimit);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 100), allowFlag);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 186), flags);
        if (!TextUtils.isEmpty(fallbackUrl)) {
            store.put(StringDecodeKt.decodeString(new byte[]{}, 214), fallbackUrl);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            store.put(StringDecodeKt.decodeString(new byte[]{}, 218), deviceId);
        }
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 159), nativeExpressManager != null ? nativeExpressManager.toString() : "");
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 106), displayRatio);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 98), expireTime2);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 186), lastSeen);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 160), maxRatioValue);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 193), cacheLimit);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 95), slotCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 171), extendedEnabled);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 78), queueDepth);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 40), adCache != null ? adCache.toString() : "");
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 73), dislikeInfo != null ? dislikeInfo.toString() : "");
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 9), alternateEnabled);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 209), autoLoad);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 185), debugFlag);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 8), listener != null ? listener.toString() : "");
        store.put(StringDecodeKt.decodeString(new byte[]{}, 151), bundleConfig != null ? bundleConfig.toString() : "");
        store.put(StringDecodeKt.decodeString(new byte[]{}, 172), cacheConfig != null ? cacheConfig.toString() : "");
        store.put(StringDecodeKt.decodeString(new byte[]{}, 66), errorCode);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 136), batchIndex);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 37), filterRules);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 120), concurrencyLimit);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 55), batchLimit);
        editor.putInt(StringDecodeKt.decodeString(new byte[]{}, 212), counter);
        editor.putInt(NativeStringDecoder.decodeString(new byte[]{}, 209), launchCount);
        editor.putString(StringDecodeKt.decodeString(new byte[]{}, 253), cachedName);
        editor.putString(StringDecodeKt.decodeString(new byte[]{}, 79), appKey);
        // apply() updates the in-memory SharedPreferences at once and writes to disk in the
        // background, so readers in this process see the new counters immediately. The puts after
        // this line go only to the IntPrefStore.
        editor.apply();
        store.put(StringDecodeKt.decodeString(new byte[]{}, 34), identifierMode);
        // The ad identifier is saved only in mode 1, and into getDefaultStore() rather than the
        // main store. The key depends on RemoteConfigManager's log flag. When that flag is off and
        // GlobalConfig reports restricted, nothing is written.
        if (identifierMode == 1) {
            if (RemoteConfigManager.getInstance().isLogEnabled()) {
                getDefaultStore().put(NativeStringDecoder.decodeString(new byte[]{}, 69), adIdentifier);
            } else if (!GlobalConfig.getInstance().isRestricted()) {
                getDefaultStore().put(StringDecodeKt.decodeString(new byte[]{}, 215), adIdentifier);
            }
        }
        if (adInfo != null) {
            store.put(NativeStringDecoder.decodeString(new byte[]{}, 33), adInfo.toString());
        }
        store.put(StringDecodeKt.decodeString(new byte[]{}, 251), renderMode);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 178), baseUrl);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 30), skipCount);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 53), sequence);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 81), failureCount);
        if (appInfo != null) {
            store.put(NativeStringDecoder.decodeString(new byte[]{}, 32), appInfo.toString());
        }
        if (adData != null) {
            store.put(StringDecodeKt.decodeString(new byte[]{}, 47), adData.toString());
        }
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 56), defaultUserId);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 116), loadMode);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 0), retryLimit);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 92), displayCount);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 156), cacheDuration);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 8), upperLimit);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 188), maxBitrate);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 132), entryLimit);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 238), cachedValue);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 71), taskCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 134), retryCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 65), localOption);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 244), extraOption);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 219), syncEnabled);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 189), pendingConfig != null ? pendingConfig.toString() : "");
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 34), baseLevel);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 36), cachedFlag2);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 136), maxCount);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 13), description);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 64), isInteractive);
        store.put(NativeStringDecoder.decodeString(new byte[]{}, 58), primaryToggle);
        store.put(StringDecodeKt.decodeString(new byte[]{}, 37), secondaryToggle);
        // Static owners write their own state into the same store after the fields. loadSettings
        // restores them through the matching load calls, so the two lists must stay in step.
        AdSettings.saveGlobal(store);
        WebUrlInterceptor.saveRules(store);
        com.bytedance.sdk.openadsdk.core.config.ConfigStore.saveConfigs(store);
        GlobalConfigCache.save(store);
        ConfigManager.saveEnabled(store);
        VideoConfig.save(store);
    }

    /**
     * Opened lazily under getPrefsName(), the same name getStorage() passes to NetClientFactory.
     * Keys written here and keys written to the IntPrefStore may therefore share one backing file.
     */
    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PluginPrefs.getSharedPreferences(SdkContext.getContext(), getPrefsName(), Context.MODE_PRIVATE);
        }
        return prefs;
    }
    /**
     * Lazily created under the region-dependent name from getHost2(). It is used only for the ad
     * identifier.
     */
    private IntPrefStore getDefaultStore() {
        if (defaultStore == null) {
            defaultStore = NetClientFactory.newRequest(getHost2());
        }
        return defaultStore;
    }
    /**
     * The single store name used by getPrefs and getStorage.
     */
    public static String getPrefsName() {
        return StringDecodeKt.decodeString(new byte[]{}, 241);
    }
    /**
     * RegionHelper.isSecondaryRegion() selects the store name, so the ad identifier saved in one
     * region is not visible after a switch to the other.
     */
    public static String getHost2() {
        if (RegionHelper.isSecondaryRegion()) {
            return NativeStringDecoder.decode(new byte[]{}, 102);
        }
        return StringDecodeKt.decodeString(new byte[]{}, 136);
    }
    /**
     * Prefixes a slot key. cacheItems writes with this prefix and loadFromPrefs and loadFromCache
     * read with it, so changing the prefix leaves existing entries unreachable.
     */
    private String buildPrefKey(String key) {
        return NativeStringDecoder.decode(new byte[]{}, 187)
                + key;
    }
    /**
     * Static and a no-op unless the registered settings object is an SdkSettings. It compares the
     * ad switch with slot 1 of the global bridge, pushes a download-directory config only when
     * they differ, starts LiveAdManager when autoLoad is on and an ad model exists, then refreshes
     * DeviceInfo and runs StartupInitializer. loadSettings and parse both end by calling it.
     */
    public static void syncState() {
        SettingsApi current = SdkContext.getSettings();
        SdkSettings settings = current instanceof SdkSettings ? (SdkSettings) current : null;
        if (settings != null) {
            boolean enabled = settings.isAdEnabled();
            // The bridge is updated only on a mismatch, so repeated loads and parses with an
            // unchanged switch do not reapply the config.
            if (BridgeValues.from(GlobalConfig.get().getBridge()).booleanValue(1) != enabled) {
                GlobalConfig.get().getBridge().apply(CommonUtils.buildConfigForClass(
                        10,
                        Void.class
                ).put(0, new ParamsBuilder().add(StringDecodeKt.decodeString(new byte[]{}, 128),
                        AdDownloadHelper.getDownloadDirectory(enabled)
                )).build());
            }
            // These fields are read from the registered instance, which is the one loadSettings or
            // parse must have filled for LiveAdManager to start.
            if (settings.autoLoad && settings.adInfo != null) {
                LiveAdManager.getInstance().initialize();
            }
            DeviceInfo.refresh();
            StartupInitializer.getInstance().init(SdkContext.getContext());
        }
    }
    /**
     * The region-dependent name for cachePrefs, where entries for special ad types are kept.
     */
    public static String getSecondaryPrefsName() {
        if (RegionHelper.isSecondaryRegion()) {
            return StringDecodeKt.decodeString(new byte[]{}, 211);
        }
        return NativeStringDecoder.decode(new byte[]{}, 68);
    }
    /**
     * Returns the log config from LogConfig.parse in loadSettings or LogConfig.fromJson in parse;
     * it is null before either has run.
     */
    public LogConfig getLogConfig() {
        return adCache;
    }
    /**
     * maxBitrate is also the cache for isMuted, which reads a different key. Whichever getter runs
     * first fills the field, both then answer from it, and loadSettings fills it too.
     */
    public boolean isExtraOptionEnabled() {
        if (maxBitrate == Integer.MAX_VALUE) {
            maxBitrate = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 187), 0);
        }
        return (maxBitrate == 1);
    }
    /**
     * The value is refreshed from storage only when it currently equals a fixed marker string; any
     * other value, null included, is returned as it is.
     */
    public String getCachedString() {
        if (TextUtils.equals(cachedString, StringDecodeKt.decodeString(new byte[]{}, 108))) {
            cachedString = getStorage().get(
                    StringDecodeKt.decodeString(new byte[]{}, 166),
                    NativeStringDecoder.decode(new byte[]{}, 125)
            );
        }
        return cachedString;
    }
    /**
     * Returns the live set, or null when it is empty, so callers must handle null rather than test
     * isEmpty().
     */
    public Set<String> getBlockedSet() {
        if (blockedSet.size() == 0) {
            return null;
        }
        return blockedSet;
    }
    /**
     * Parses the stored string only while adData is null. A missing key gives new JSONObject(""),
     * which throws; the exception is ignored, adData stays null and the parse is tried again on
     * the next call.
     */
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
    /**
     * 0 is both the sentinel and the default, so a stored 0 is re-read from SharedPreferences on
     * every call.
     */
    public int getLaunchCount() {
        if (launchCount == 0) {
            launchCount = getPrefs().getInt(StringDecodeKt.decodeString(new byte[]{}, 122), 0);
        }
        return launchCount;
    }
    /**
     * Reads retryCount directly without the lazy load in getRetryCount; before loading, the start
     * value makes this false.
     */
    public boolean isLoggedIn() {
        return (retryCount == 1);
    }
    /**
     * The default of 1 means a missing key gives true; only a stored 0 turns the limit off.
     */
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
    /**
     * Defaults to 2 when nothing is stored; applyConfig uses the same default when the server
     * omits the key.
     */
    public int getHeightLimit() {
        if (maxCountValue == Integer.MAX_VALUE) {
            maxCountValue = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 222), 2);
        }
        return maxCountValue;
    }
    /**
     * Example: with lastUpdateTime at 0 the check is always stale and the result is null. When
     * fresh, the result is a new list copied in ascending order, so callers can change it without
     * touching allowedSet.
     */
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
    /**
     * A stored value of 1 turns polling on. parse assigns playLevel with a default of 10, which
     * reads as off.
     */
    public boolean isPollEnabled() {
        if (playLevel == Integer.MAX_VALUE) {
            playLevel = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 59), 0);
        }
        return (playLevel == 1);
    }
    /**
     * Falls back to 500 when nothing is stored, the same default parse uses.
     */
    public int getSizeLimit() {
        if (errorCode2 == Integer.MAX_VALUE) {
            errorCode2 = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 28), 500);
        }
        return errorCode2;
    }
    public boolean isEnabledFlag() {
        return enabledFlag;
    }
    /**
     * parse stores this flag as 1 or 0 from a boolean, and persistToPrefs writes the sentinel as
     * 0, so stored values are always 0 or 1.
     */
    public boolean isSampleEnabled() {
        if (maxCacheSize == Integer.MAX_VALUE) {
            maxCacheSize = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 216), 0);
        }
        return (maxCacheSize == 1);
    }
    /**
     * Volatile and also written by setLoadState, which persists a new value only when it changes.
     * The default of 1 makes a missing key read as enabled.
     */
    public boolean isCacheEnabled() {
        if (apiLevel == Integer.MAX_VALUE) {
            apiLevel = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 91), 1);
        }
        return (apiLevel == 1);
    }
    public boolean isDebugFlag() {
        return debugFlag;
    }
    /**
     * Integer.MIN_VALUE is the sentinel and -1 the stored default, so an unconfigured value is -1.
     */
    public int getMaxDelay() {
        if (maxCount == Integer.MIN_VALUE) {
            maxCount = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 173), -1);
        }
        return maxCount;
    }
    /**
     * The float is cast to int before the compare, so the fractional part is dropped. Example: 1.0
     * and 1.9 both give true; 0.99 gives 0 and 2.0 gives 2, both false.
     */
    public boolean isRatioOne() {
        if (maxRatioValue == 2.1474836E09F) {
            maxRatioValue = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 227), 1.0f);
        }
        return ((int) maxRatioValue == 1.0f);
    }
    /**
     * Returns minCount, which defaults to 0 both here and in applyConfig.
     */
    public int getTimeout() {
        if (minCount == Integer.MAX_VALUE) {
            minCount = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 112), 0);
        }
        return minCount;
    }
    /**
     * Read from SharedPreferences rather than the IntPrefStore, matching where persistToPrefs
     * writes it. An empty string counts as not loaded and triggers a re-read.
     */
    public String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            appKey = getPrefs().getString(NativeStringDecoder.decode(new byte[]{}, 191), "");
        }
        return appKey;
    }
    /**
     * The sentinel here is defaultBatchSize, so a stored value equal to it is re-read on every
     * call; only 1 means enabled.
     */
    public boolean isBatchEnabled() {
        if (batchFlag == defaultBatchSize) {
            batchFlag = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 255), defaultBatchSize);
        }
        return (batchFlag == 1);
    }
    /**
     * Double-checked creation: the unsynchronized volatile read skips the lock once cachePrefs
     * exists, and the second check inside the lock stops two threads from both opening it.
     * loadFromCache and cacheItems call this before they use cachePrefs.
     */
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
    /**
     * requestQueue is created even when the method then returns null. Callers must handle null,
     * which means the SharedPreferences fallback in cachePrefs2 is in use.
     */
    public IntPrefStore getSettingsStore() {
        if (requestQueue == null) {
            requestQueue = NetClientFactory.newRequest(getEnvironmentTag());
        }

        if (NetClientFactory.getApiVersion() != 1) {
            return null;
        }

        return requestQueue;
    }
    /**
     * Returns bundleConfig as parsed by loadSettings; the name does not match the field it reads.
     */
    public JSONObject getExtraJson() {
        return bundleConfig;
    }
    /**
     * Shares featureFlag with isFeatureEnabled, which uses Integer.MIN_VALUE as its sentinel and
     * treats any non-zero value as on. This one needs exactly 1. Example: a stored 2 is on there
     * and off here.
     */
    public boolean isFeatureFlagOn() {
        if (featureFlag == Integer.MAX_VALUE) {
            featureFlag = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 29), 0);
        }
        return (featureFlag == 1);
    }
    /**
     * Read from SharedPreferences like getAppKey; loadSettings also passes this value to
     * AdReportSender.
     */
    public String getCachedName() {
        if (TextUtils.isEmpty(cachedName)) {
            cachedName = getPrefs().getString(StringDecodeKt.decodeString(new byte[]{}, 249), "");
        }
        return cachedName;
    }
    /**
     * 3 acts as the sentinel and 5 is the stored default. The result is limited to 1..100 while
     * the field keeps the raw value. Example: a stored 0 or 250 returns 5 and a stored 40 returns
     * 40.
     */
    public int getBatchSize() {
        if (this.batchSize == 3) {
            this.batchSize = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 157), 5);
        }
        if (this.batchSize > 0 && this.batchSize <= 100) {
            return this.batchSize;
        }
        return 5;
    }
    /**
     * The sentinel is defaultTime, which is 0, so a stored 0 is read again on each call.
     */
    public long getDefaultTime() {
        if (lastSync == defaultTime) {
            lastSync = getStorage().get(NativeStringDecoder.decode(new byte[]{}, 89), defaultTime);
        }
        return lastSync;
    }
    /**
     * Despite the name, this returns agentOverride. An empty value is filled from
     * RemoteConfigManager's app key; resetUserAgent replaces it with a fixed string.
     */
    public String getRetryLimit() {
        if (TextUtils.isEmpty(agentOverride)) {
            agentOverride = RemoteConfigManager.getInstance().getAppKey();
        }
        return agentOverride;
    }
    /**
     * Wraps the stored string with JsonHolder.fromString once; parse and loadSettings replace the
     * holder directly.
     */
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
    /**
     * Returns counter without loading it; getLaunchCount2 is the lazy-loading form.
     */
    public int getTagValue() {
        return counter;
    }

    /**
     * Returns the stored URLs that are not in the recently seen set, sorted by a numeric
     * query parameter; returns null when the stored data is older than two days.
     */
    public List<String> getSortedPendingUrls() {
        // 172800000 ms is 48 hours, the same window getPendingList writes as 48 * 60 * 60 * 1000.
        if (lastUpdateTime + 172800000L < System.currentTimeMillis()) {
            return null;
        }

        // Loads a map of keys for a 24-hour window (86400000 ms). A URL is kept only if its
        // stripped form is absent from that map.
        Map<String, Boolean> map = FlagCache.loadFlags(86400000L);
        List<String> urls = new ArrayList<>();
        // Holding the set's lock stops parse or loadSettings from clearing and refilling
        // blockedKeys during this loop.
        synchronized (blockedKeys) {
            for (String url : blockedKeys) {
                // replaceAll treats the pattern as a regular expression. The stripped text is used
                // only for the lookup; the unmodified URL is what gets added and sorted.
                String stripped = url.replaceAll(NativeStringDecoder.decodeString(new byte[]{}, 137), "");
                if (!map.containsKey(stripped)) {
                    urls.add(url);
                }
            }
        }
        // Orders URLs by an integer query parameter. Any parse failure, such as a missing
        // parameter, returns 0. Collections.sort is stable, so such entries keep their original
        // relative order. Example: values 3 and 10 compare as -7, so 3 comes first.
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

        // After sorting, each entry is rewritten in place with a second pattern removed, so the
        // returned strings can differ from the ones stored in blockedKeys.
        for (int i = 0, size = urls.size(); i < size; i++) {
            String item = urls.get(i);
            urls.set(i, item.replaceAll(NativeStringDecoder.decodeString(new byte[]{}, 232), ""));
        }

        return urls;
    }
    /**
     * Uses getInt with default 0; loadSettings and parse also fill flagState, after which the
     * storage read is skipped.
     */
    public boolean isFlagEnabled() {
        if (flagState == Integer.MIN_VALUE) {
            flagState = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 152), 0);
        }
        return flagState == 1;
    }
    public int getSequence() {
        return sequence;
    }
    /**
     * Two fallbacks: storage with one default, then a fixed string if that is still empty, so the
     * result is non-empty as long as the last decoder call returns text.
     */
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
    /**
     * Filled from storage only while empty; the field starts as null.
     */
    public String getEndpoint() {
        if (TextUtils.isEmpty(endpoint)) {
            endpoint = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 185), StringDecodeKt.decodeString(new byte[]{}, 208));
        }
        return endpoint;
    }
    /**
     * Any mode other than 1 counts as default, including the starting value 0.
     */
    public boolean isModeDefault() {
        return mode != 1;
    }
    /**
     * With minSdkLevel at its starting value 0 this is false on every device; it becomes true only
     * once the field is set above Build.VERSION.SDK_INT.
     */
    public boolean isSdkLevelBelow() {
        return Build.VERSION.SDK_INT < minSdkLevel;
    }
    public JSONObject getDeviceConfig() {
        return deviceConfig;
    }
    public int getRetryLimit2() {
        return retryLimit;
    }
    /**
     * No storage read: the sentinel is simply replaced by 1, so this returns true unless
     * overrideFlag is assigned elsewhere.
     */
    public boolean isOverrideEnabled() {
        if (overrideFlag == Integer.MAX_VALUE) {
            overrideFlag = 1;
        }
        return overrideFlag == 1;
    }
    /**
     * Defaults to 1 when the key is missing, so the flag reads as set until a 0 is stored.
     */
    public boolean isHardwareFlagSet() {
        if (hardwareFlag == Integer.MAX_VALUE) {
            hardwareFlag = getStorage().getInt(StringDecodeKt.decodeString(new byte[]{}, 231), 1);
        }

        return hardwareFlag == 1;
    }
    public boolean isCacheEnabled2() {
        return featureFlags.enableCache;
    }
    /**
     * Any non-zero value counts as on. Example: a stored 2 returns true, and only 0 returns false.
     */
    public boolean isSwitchFlagOn() {
        if (switchFlag == Integer.MAX_VALUE) {
            switchFlag = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 94), 1);
        }

        return switchFlag != 0;
    }
    /**
     * Default 10; loadSettings reads the same key default into the field directly.
     */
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
    /**
     * Defaults to 5000 ms when nothing is stored; parse uses the same default.
     */
    public long getTimeoutMs() {
        if (timeoutMs == Integer.MAX_VALUE) {
            timeoutMs = getStorage().getLong(NativeStringDecoder.decodeString(new byte[]{}, 75), 5000L);
        }
        return timeoutMs;
    }
    public boolean isStrict() {
        return strictMode;
    }
    /**
     * Volatile, read with default 1; loadSettings also sets it directly.
     */
    public int getConnectionLimit() {
        if (connectionLimit == Integer.MAX_VALUE) {
            connectionLimit = getStorage().getInt(StringDecodeKt.decodeString(new byte[]{}, 147), 1);
        }
        return connectionLimit;
    }
    /**
     * Defaults to 100 when nothing is stored.
     */
    public int getSampleRate() {
        if (sampleRate == (Integer.MAX_VALUE)) {
            sampleRate = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 116), 100);
        }
        return sampleRate;
    }
    public int getRetryCounter() {
        return retryCounter;
    }
    /**
     * Defaults to 1 when nothing is stored.
     */
    public int getPriority() {
        if (priority == (Integer.MAX_VALUE)) {
            priority = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 185), 1);
        }
        return priority;
    }
    public JSONObject getExtraConfig() {
        return extraConfig;
    }
    /**
     * A negative value is reported as 3 while the field keeps it. Example: -1 stored gives 3, and
     * 0 is returned as 0.
     */
    public int getQueueSize() {
        if (queueSize == Integer.MAX_VALUE) {
            queueSize = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 211), 3);
        }
        return queueSize < 0 ? 3 : queueSize;
    }
    /**
     * Filled from storage only while empty; parse and loadSettings overwrite it directly.
     */
    public String getAppIdentifier() {
        if (TextUtils.isEmpty(appIdentifier)) {
            appIdentifier = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 201), "");
        }
        return appIdentifier;
    }
    /**
     * Needs both SdkConstants.isAvailable() and platformFlag equal to 1; platformFlag starts at 1.
     */
    public boolean isPlatformEligible() {
         return SdkConstants.isAvailable() && platformFlag == 1;
    }
    public boolean isReady() {
        return ready;
    }
    /**
     * Reads the int field flagA, not the boolean enableFlagA that parse sets from the settings
     * section.
     */
    public boolean isEnableFlagA() {
        if (flagA == Integer.MAX_VALUE) {
            flagA = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 84), 0);
        }
        return flagA == 1;
    }
    /**
     * 1 is both the sentinel and the default. While the value is 1, every call goes back to
     * storage; once a different value is read, it is cached.
     */
    public boolean getEnabledMode() {
        if (enabledMode == 1) {
            enabledMode = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 165), 1);
        }
        return enabledMode == 1;
    }
    public boolean isNeedReport() {
        return needReport;
    }
    /**
     * Filled from storage only while empty, with a fixed default string.
     */
    public String getDefaultUa() {
        if (TextUtils.isEmpty(defaultUa)) {
            defaultUa = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 206), StringDecodeKt.decodeString(new byte[]{}, 1));
        }
        return defaultUa;
    }
    /**
     * An empty stored string leaves localConfig null; a malformed one is logged and also leaves it
     * null. Both cases retry on the next call.
     */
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
    /**
     * The sentinel is 0.0F, but the field starts at 7.3, so this returns 7.3 until loadSettings or
     * parse assigns a value. A 0 from parse triggers the storage read.
     */
    public float getScaleFactor() {
        if (scaleFactor == (0.0F)) {
            scaleFactor = getStorage().getFloat(NativeStringDecoder.decodeString(new byte[]{}, 163), 7.3f);
        }
        return scaleFactor;
    }
    /**
     * Defaults to 0 when nothing is stored.
     */
    public int getTimeoutSec() {
        if (timeoutSec == Integer.MAX_VALUE) {
            timeoutSec = getStorage().getInt(NativeStringDecoder.decodeString(new byte[]{}, 3), 0);
        }
        return timeoutSec;
    }
    public boolean isSecureFlag() {
        return secureFlag;
    }
    /**
     * Splits on a regular-expression separator. It returns null for a null or empty string;
     * loadSettings stores an empty string when the key is missing.
     */
    public String[] getFilterRules() {
        if (filterRules != null && filterRules.length() > 0) {
            return filterRules.split(NativeStringDecoder.decodeString(new byte[]{}, 111));
        }
        return null;
    }
    /**
     * Values of 0 or below are reported as 1.
     */
    public int getSessionCount() {
        return sessionCount <= 0 ? 1 : sessionCount;
    }
    public JSONObject getMetaConfig() {
        return metaConfig;
    }
    /**
     * 0 counts as not loaded, so a stored 0 is re-read on every call.
     */
    public long getLoadTimeMs() {
        if (loadTimeMs == 0) {
            loadTimeMs = getStorage().getLong(StringDecodeKt.decodeString(new byte[]{}, 162), 0L);
        }
        return loadTimeMs;
    }
    /**
     * 10 serves as the sentinel, but parse sets this field with a default of 0. After a parse, a
     * stored 10 is no longer re-read, since the field no longer holds it.
     */
    public int getRetryCount() {
        if (retryCount == 10) {
            retryCount = getStorage().getInt(StringDecodeKt.decodeString(new byte[]{}, 135), 10);
        }

        return retryCount;
    }
    /**
     * Two fallbacks as in getDefaultUserId. isBlocked also overwrites baseUrl with a different
     * stored key, and this getter then returns that value.
     */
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

    /**
     * Returns the field as it stands, without the lazy storage read that getLocalConfig does.
     */
    public JSONObject getLocalConfig2() {
        return localConfig;
    }
    public JSONObject getSdkConfig() {
        return extraJson3;
    }
    public SwitchConfig getTracker() {
        return parser;
    }
    /**
     * Built once from the stored string by WebViewBlankChecker.fromString; parse replaces it with
     * fromJson.
     */
    public WebViewBlankChecker getTemplate() {
        if (adInfo2 == null) {
            adInfo2 = WebViewBlankChecker.fromString(getStorage()
                    .get(NativeStringDecoder.decodeString(new byte[]{}, 27), ""));
        }
        return adInfo2;
    }
    /**
     * Negative values are stored back as 1, while 0 is kept. Example: -5 becomes 1, and 0 stays 0.
     */
    public int getMinLevel() {
        if (jtCount == Integer.MAX_VALUE) {
            jtCount = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 66), 1);
        }
        if (jtCount < 0) {
            jtCount = 1;
        }
        return jtCount;
    }
    /**
     * Values of 0 or below are replaced with 2 in the field itself.
     */
    public int getThreadCount() {
        if (cachedEj == Integer.MAX_VALUE) {
            cachedEj = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 191), 2);
        }
        if (cachedEj <= 0) {
            cachedEj = 2;
        }
        return cachedEj;
    }
    /**
     * Uses Integer.MIN_VALUE as the sentinel on the same featureFlag field that isFeatureFlagOn
     * tests against Integer.MAX_VALUE. Whichever runs first decides which storage key fills the
     * field.
     */
    public boolean isFeatureEnabled() {
        if (featureFlag == Integer.MIN_VALUE) {
            featureFlag = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 59), 0);
        }
        return featureFlag != 0;
    }
    /**
     * Returns enableFlagF from the settings section in parse, not a record of whether loading has
     * run.
     */
    public boolean isInitialized() {
        return enableFlagF;
    }
    /**
     * Returns eventTracker; the name does not match the field.
     */
    public FeatureFlags getRequestQueue() {
        return eventTracker;
    }
    /**
     * True while displayMode is 1, its starting value and parse's default.
     */
    public boolean isSingleMode() {
        return displayMode == 1;
    }
    public boolean isSwitchOn() {
        // -1 is both the sentinel and the default, so a missing key is re-read each call. 0 turns
        // the switch off, and any value other than 0 or 1 turns it on. Example: 2 gives true with
        // no device check.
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
    /**
     * Returns an empty string in every mode but 1 without touching the default store. In mode 1 a
     * non-empty value is cached and returned; an empty one is looked up again.
     */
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
    /**
     * Filled from storage only while empty; the field starts as null.
     */
    public String getDefaultHost() {
        if (TextUtils.isEmpty(defaultHost)) {
            defaultHost = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 130), "");

        }
        return defaultHost;
    }
    /**
     * appVersion is also the cache used by getCachedTag, which reads a different key with its own
     * defaults, so the first of the two to fill the field answers for both.
     */
    public String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 185), "");

        }
        return appVersion;
    }
    /**
     * Delegates to the config2 ConfigStore singleton; syncState compares this against the bridge
     * value.
     */
    public boolean isAdEnabled() {
        return ConfigStore.getInstance().isEnabled();
    }
    /**
     * -1 is the sentinel and 5 the default; loadSettings sets the same default.
     */
    public int getLogLevel() {
        if (lastSeen == -1) lastSeen = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 7), 5);
        return lastSeen;
    }
    /**
     * Creates the main store under getPrefsName() on first use. Nearly every lazy getter goes
     * through here, so the store exists after any of them runs.
     */
    public IntPrefStore getStorage() {
        if (imageRequest == null) {
            imageRequest = NetClientFactory.newRequest(getPrefsName());
        }
        return imageRequest;
    }
    /**
     * batchSize3 is also written by parseSwitch with the raw server value. After a parse this
     * returns that raw number; isPlayable compares it to 1.
     */
    public int getMaxCount() {
        if (batchSize3 == Integer.MAX_VALUE) {
            batchSize3 = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 217), 1);
        }
        return batchSize3;
    }
    /**
     * Defaults to 100 when nothing is stored; parse uses the same default.
     */
    public int getQuality() {
        if (maxAttempts == Integer.MAX_VALUE) {
            maxAttempts = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 9), 100);
        }
        return maxAttempts;
    }
    /**
     * A long compared with the int sentinel, widened; the default is 3000.
     */
    public long getCacheDuration() {
        if (cacheDuration == Integer.MAX_VALUE) {
            cacheDuration = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 72), 3000L);
        }
        return cacheDuration;
    }
    /**
     * Shares maxBitrate with isExtraOptionEnabled; whichever runs first reads its own key, and
     * both then answer from the same cached number.
     */
    public boolean isMuted() {
        if (maxBitrate == Integer.MAX_VALUE) {
            maxBitrate = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 5), 0);
        }
        return maxBitrate == 1;
    }
    /**
     * 0 counts as not loaded and 1.0 is the default, so a stored 0 is read again on every call.
     */
    public float getVolumeScale() {
        if (density == 0) {
            density = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 232), 1.f);
        }
        return density;
    }
    /**
     * bucketSize is set by parse with a default of 1 and by loadSettings with a default of 0.
     */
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
    /**
     * Fills from storage once; afterwards the cached value is returned, including a stored 0.
     */
    public int getExpireTime() {
        if (expireTime != Integer.MAX_VALUE) return expireTime;
        expireTime = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 17), 0);
        return expireTime;
    }
    /**
     * Returns maxFetchCount, which applyConfig also sets with a default of 0.
     */
    public int getFailSleep() {
        if (maxFetchCount != Integer.MAX_VALUE) return maxFetchCount;
        maxFetchCount = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 81), 0);
        return maxFetchCount;
    }
    /**
     * Two fallbacks, storage default then a fixed string, so an empty stored value still yields a
     * URL as long as the decoder returns text.
     */
    public String getPrivacyPolicyUrl() {
        if (TextUtils.isEmpty(privacyPolicyUrl)) {
            privacyPolicyUrl = getStorage()
                    .get(StringDecodeKt.decodeString(new byte[]{}, 49), StringDecodeKt.decodeString(new byte[]{}, 213));
            if (TextUtils.isEmpty(privacyPolicyUrl))
                privacyPolicyUrl = StringDecodeKt.decodeString(new byte[]{}, 71);
        }
        return privacyPolicyUrl;
    }
    /**
     * The storage default is NULL_TAG, so this returns null when neither parse nor storage
     * supplied a value.
     */
    public String getPermissionsUrl() {
        if (TextUtils.isEmpty(defaultKey)) {
            defaultKey = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 45), NULL_TAG);
        }
        return defaultKey;
    }
    /**
     * The local variable sfText shadows the field of the same name; only extraJson is assigned. A
     * malformed stored string is logged and retried on the next call.
     */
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
    /**
     * Returns isRunning, which loadSettings sets to true when it begins.
     */
    public boolean isPaused() {
        return isRunning;
    }
    /**
     * Replaces the value returned by getRetryLimit with a fixed string, so the RemoteConfigManager
     * lookup there is skipped.
     */
    public void resetUserAgent() {
        agentOverride = NativeStringDecoder.decodeString(new byte[]{}, 67);
    }
    /**
     * 0 is the sentinel and 300 the default; parse uses the same default.
     */
    public int getTimeoutSeconds() {
        if (loadState == 0) {
            loadState = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 37), 300);
        }
        return loadState;
    }
    public int getLoadCount() {
        return batchIndex;
    }
    /**
     * Reads imageRequest directly rather than through getStorage(), so getStorage() or
     * loadSettings must have run before the first call while eLevel is still Integer.MAX_VALUE.
     * After parse sets eLevel, the read is skipped.
     */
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
        // The latch is static but the method locks only this instance. The first call in the
        // process fixes the answer from that instance's frozen field.
        if (isLoaded) {
            return isInitialized;
        }
        isInitialized = frozen;
        isLoaded = true;
        return isInitialized;
    }
    /**
     * A true value is cached and returned at once, while false triggers a storage read on each
     * call until true is stored.
     */
    public boolean isSilent() {
        if (debugMode) return true;
        debugMode = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 149), false);
        return debugMode;
    }
    /**
     * 0 counts as not loaded and 4.5 is the default.
     */
    public float getAspectRatio() {
        if (aspectRatio == 0) {
            aspectRatio = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 230), 4.5f);
        }
        return aspectRatio;
    }
    /**
     * Returns autoLoad, which parseJson changes from its feature section and which decides whether
     * parseJson reads an ad model.
     */
    public boolean isLogEnabled() {
        return autoLoad;
    }
    /**
     * Returns threshold, defaulting to 5, the value applyConfig also restores.
     */
    public int getBufferSize() {
        if (threshold == Integer.MAX_VALUE) {
            threshold = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 165), 5);
        }
        return threshold;
    }
    public AdModel getAdModel() {
        return adModel;
    }
    /**
     * True only for the value 1; parse and loadSettings both default it to 0.
     */
    public boolean isFailureMode() {
        return failureCount == 1;
    }

    /**
     * Restores every field from the main store and SharedPreferences, then lets static config
     * owners restore themselves from the same store and ends with syncState. It is synchronized,
     * so two loads do not interleave. Fields are assigned directly, so lazy getters called
     * afterwards skip their storage reads unless a stored value equals its sentinel.
     */
    @Override
    public synchronized void loadSettings() {
        // Ensures imageRequest exists, since everything below reads the field directly.
        getStorage();
        // Set as loading begins and reported by isPaused.
        this.isRunning = true;
        
        // Load basic settings
        this.percentLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 242), 100);
        // Each read's second argument is the value used when the key is absent. Changing a default
        // here changes what a fresh install sees until a server response is parsed.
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
        // defaultText is declared null, so these string fields become null rather than empty when
        // their keys are missing.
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
        // NativeExpressSettings.parse rebuilds the timeout table. getTimeout(String) and
        // getFallbackTimeout return 5000 while this is null.
        this.nativeExpressManager = NativeExpressSettings.parse(nativeExpressConfig);
        // The web view cap takes effect at load time, before any server response; parse later sets
        // the cap again and stores it.
        MultiWebview.setMaxWebViewCount(this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 81), 0));
        
        // JSON config parsing
        String jsonConfigStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 175), "");
        // Each JSON section is parsed only when its stored string is non-empty. A malformed value
        // is logged or ignored and leaves the field unchanged, not null.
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
        // allowedSet is emptied here and refilled from storage further down, so the result holds
        // only stored entries.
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
        // HTTP client logging is turned off only when loadMode is 2. Example: 1 keeps it on; parse
        // applies the same rule.
        HttpClient.getInstance().setLogEnabled(this.loadMode != 2);
        this.maxCountLimit = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 119), 0);
        
        // Keys loading
        Set<String> allowedKeysSet = this.imageRequest.getStringSet(StringCipher.decrypt(new byte[]{}, 51), Collections.synchronizedSet(new HashSet<>()));
        // Cleared and refilled entry by entry so the synchronized set keeps its identity for
        // callers holding it.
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
        // Cleared and refilled under the set's lock, matching getSortedPendingUrls, so that reader
        // does not see a half-built set.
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
        // The stored text is parsed into cachedJson; parse stores the mapping section's text in
        // cacheText for the next save.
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
                // SettingsApplier.applyRemoteSettings runs only after the local config parsed, so
                // bad JSON skips it.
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
                // CollectConfig receives the config only after a successful parse.
                CollectConfig.getInstance().update(this.cacheConfig);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String remoteConfigStr = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 55), "");
        if (!TextUtils.isEmpty(remoteConfigStr)) {
            try {
                // A malformed remote config is ignored and leaves listener unchanged.
                this.listener = RemoteConfig.fromJson(new JSONObject(remoteConfigStr));
            } catch (JSONException e) {
            }
        }
        this.errorCode = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 163), 0);
        this.batchIndex = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 144), 0);
        this.filterRules = this.imageRequest.getString(StringDecoder.decode(new byte[]{}, 188), "");
        this.concurrencyLimit = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 128), 1);
        // The counters come from SharedPreferences, matching where persistToPrefs writes them, not
        // from imageRequest.
        this.counter = getPrefs().getInt(StringCipher.decrypt(new byte[]{}, 123), 0);
        this.launchCount = getPrefs().getInt(StringCipher.decrypt(new byte[]{}, 56), 0);
        this.renderMode = this.imageRequest.getInt(StringDecoder.decode(new byte[]{}, 26), 0);
        this.extraText = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 54), "");
        this.identifierMode = this.imageRequest.getInt(StringCipher.decrypt(new byte[]{}, 50), 0);
        // The identifier lives in the default store and is read only in mode 1; in other modes
        // adIdentifier keeps its previous value.
        if (this.identifierMode == 1) {
            this.adIdentifier = getDefaultStore().getString(StringCipher.decrypt(new byte[]{}, 57), "");
        }
        this.cachedName = getPrefs().getString(StringCipher.decrypt(new byte[]{}, 122), "");
        this.appKey = getPrefs().getString(StringDecoder.decode(new byte[]{}, 243), "");
        // AdReportSender is configured right after the name and key are read, so it sees the
        // stored pair, which may be empty strings.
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
        // The default here is true, while isEnabled reads its key with false, so a missing key
        // gives different answers along the two paths.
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
        
        // These restores pair with the save calls at the end of persistToPrefs and read the same
        // store.
        WebUrlInterceptor.loadRules(this.imageRequest);
        AdSettings.loadGlobal(this.imageRequest);
        com.bytedance.sdk.openadsdk.core.config.ConfigStore.loadConfigs(this.imageRequest);
        GlobalConfigCache.restore(this.imageRequest);
        ConfigManager.loadFromStorage(this.imageRequest);
        VideoConfig.load(this.imageRequest);
        
        String appInfoStr = this.imageRequest.getString(StringCipher.decrypt(new byte[]{}, 33), "");
        if (!TextUtils.isEmpty(appInfoStr)) {
            try {
                this.appInfo = new JSONObject(appInfoStr);
                // VideoPlayerSettings is updated only when the stored app info parses.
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
        // An empty description makes the JSONObject constructor throw, which is ignored. The cache
        // is cleared only for a non-empty object, so an empty {} keeps the previous entries.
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
        // Runs last so global components see the freshly loaded values.
        syncState();
    }

    /**
     * True when the error code is one of the armor codes and the armor check passes.
     */
    public boolean isArmorSafe() {
        // The code comes from ConfigStore's port value. Example: 40001 with ArmorStatus available
        // gives true; 5 gives false whatever the armor state.
        int code = getErrorCode();
        boolean isSafeCode = code == 40001 || code == 40002 || code == 4;
        return isSafeCode && ArmorStatus.isAvailable();
    }
    /**
     * After the lazy read, a stored Integer.MAX_VALUE is reported as 0, so callers never see the
     * sentinel.
     */
    public int getRetryLimit3() {
        if (retryLimit == Integer.MAX_VALUE) {
            retryLimit = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 15), 0);
        }
        int count = retryLimit;
        if (count == Integer.MAX_VALUE) {
            return 0;
        }
        return count;
    }
    /**
     * Returns fgLimit, which parse sets with default 5; the method name does not match the field.
     */
    public int getRefreshInterval() {
        if (fgLimit == Integer.MAX_VALUE) {
            fgLimit = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 75), 5);
        }
        return fgLimit;
    }
    /**
     * Delegates to ConfigStore's port; isArmorSafe tests this value.
     */
    public int getErrorCode() {
        return ConfigStore.getInstance().getPort();
    }
    /**
     * -1L is the sentinel and 0 the storage default.
     */
    public long getLastUpdate() {
        if (expireTime2 == -1L) {
            expireTime2 = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 160), 0L);
        }
        return expireTime2;
    }
    /**
     * Reads storage on every call and caches the result in storedFlag, which nothing here reads
     * back.
     */
    public boolean readStoredFlag() {
        return storedFlag = getStorage()
                .get(NativeStringDecoder.decodeString(new byte[]{}, 126),
                false);
    }
    /**
     * Reads storage on every call and overwrites the public storedLevel field with the result.
     */
    public int readStoredLevel() {
        return storedLevel = getStorage()
                .get(NativeStringDecoder.decodeString(new byte[]{}, 109),
                0);
    }
    /**
     * Returns cCount, which starts at 2.
     */
    public int getLevel() {
        return cCount;
    }
    /**
     * Returns the RemoteConfig parsed by loadSettings; the method name does not match the field.
     */
    public RemoteConfig getSettingsStore2() {
        return listener;
    }
    /**
     * The version test is a plain String.compareTo, not numeric. Example: "10.0" compared with
     * "9.0" is negative because '1' sorts before '9', so the method returns false.
     */
    public boolean isEnabled() {
        String currentVersion = SdkConstants.currentVersion;
        if (!TextUtils.isEmpty(currentVersion) && currentVersion.compareTo(SdkConstants.minVersion) < 0) {
            return false;
        }
        // cachedEnabled is checked first and set on the first call, so later changes to cachedFlag
        // made by parse or loadSettings do not change what this method returns.
        Boolean enabled = cachedEnabled;
        if (enabled != null) {
            return enabled;
        }
        Boolean flag = cachedFlag;
        if (flag == null) {
            flag = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 190), false);
            cachedFlag = flag;
        }
        cachedEnabled = flag;
        return flag;
    }
    /**
     * Defaults to 0 when nothing is stored; only 1 means enabled.
     */
    public boolean isBatchMode() {
        if (auLimit == Integer.MAX_VALUE) {
            auLimit = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 27), 0);
        }
        return auLimit == 1;
    }
    /**
     * Parses the stored string only while jsonConfig is null; parse may set the field to null
     * again when its section is missing.
     */
    public JSONObject getJsonConfig2() {
        if (jsonConfig == null) {
            String jsonStr = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 51), "");
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    jsonConfig = new JSONObject(jsonStr);
                } catch (Exception e) {
                }
            }
        }
        return jsonConfig;
    }
    /**
     * Refills from storage only while the set is empty, then returns the live set.
     */
    public Set<String> getStringSet() {
        if (allowedKeys.isEmpty()) {
            Set<String> hosts = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 76), Collections.synchronizedSet(new HashSet<String>()));
            if (hosts != null && hosts.size() != 0) {
                for (String h : hosts) {
                    allowedKeys.add(h);
                }
            }
        }
        return allowedKeys;
    }
    /**
     * countValue, which is 0, is both the sentinel and the default, so a stored 0 is re-read on
     * each call.
     */
    public boolean isFlagState() {
        if (apCount == countValue) {
            apCount = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 167), countValue);
        }
        return apCount == 1;
    }
    /**
     * Any negative value counts as not loaded; the starting -1 triggers a read with default 0.
     */
    public float getRatio() {
        if (fpRatio < 0.0F) {
            fpRatio = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 251), 0.0F);
        }
        return fpRatio;
    }
    /**
     * The stored text is also assigned to cacheText as a side effect, which persistToPrefs writes
     * back later.
     */
    public JSONObject getParsedConfig() {
        if (extraJson2 == null) {
            cacheText = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 245), "");
            if (!TextUtils.isEmpty(cacheText)) {
                try {
                    extraJson2 = new JSONObject(cacheText);
                } catch (JSONException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return extraJson2;
    }
    /**
     * Like getLaunchCount but for counter; a stored 0 is re-read from SharedPreferences each call.
     */
    public int getLaunchCount2() {
        if (counter == 0) {
            counter = getPrefs().getInt(NativeStringDecoder.decodeString(new byte[]{}, 149), 0);
        }
        return counter;
    }
    /**
     * True only when getMaxCount returns exactly 1; raw values from parseSwitch such as 5 give
     * false.
     */
    public boolean isPlayable() {
        return getMaxCount() == 1;
    }
    /**
     * Negative values are reported as 3, while 0 is returned as is.
     */
    public int getTimeoutSeconds2() {
        if (lastStatus == Integer.MAX_VALUE) {
            lastStatus = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 124), 3);
        }
        int timeout = lastStatus;
        if (timeout < 0) {
            return 3;
        }
        return timeout;
    }
    /**
     * Defaults to 0; applyConfig sets the same field from the server.
     */
    public int getMaxCount2() {
        if (maxCount2 == Integer.MAX_VALUE) {
            maxCount2 = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 98), 0);
        }
        return maxCount2;
    }
    /**
     * Reads frameRate with a default of 1; loadSettings also sets it directly.
     */
    public int getPriorityLevel() {
        if (frameRate == Integer.MAX_VALUE) {
            frameRate = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 19), 1);
        }
        return frameRate;
    }
    public boolean isEnabledState() {
        return enabledState;
    }
    /**
     * Turns one slot JSON object into an AdSettingEntry with a default for each absent key; a null
     * object gives null. Reads are independent, so a missing key affects only its own value.
     * Example: {} yields appId "" and the listed defaults.
     */
    private static AdSettingEntry parseAdInfo(JSONObject slot) {
        if (slot == null) {
            return null;
        }
        String appId = slot.optString(StringDecodeKt.decodeString(new byte[]{}, 97));
        boolean enableByBattery = AdSlotJson.getBoolean(slot, StringDecodeKt.decodeString(new byte[]{}, 172), false);
        long timeout = AdSlotJson.getLong(slot, StringDecodeKt.decodeString(new byte[]{}, 47), 0L);
        boolean enableRtb = AdSlotJson.getBoolean(slot, NativeStringDecoder.decodeString(new byte[]{}, 188), false);
        int priority = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 192), 1);
        int type = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 94), 1);
        int mobileFlag = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 203), 0);
        int coldWarm = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 120), 2);
        int interval = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 82), 1);
        int minInterval = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 45), 0);
        int secondsMin = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 163), 0);
        int sourceBatch = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 158), 1);
        int sourceDelay = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 231), 0);
        int enforcePlayable = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 6), 0);
        int coldInterval = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 113), 1);
        int enableNegative = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 196), 1500);
        boolean enableSensor = AdSlotJson.getBoolean(slot, NativeStringDecoder.decodeString(new byte[]{}, 243), false);
        int warmInterval = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 150), 2);
        int sliderHeight = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 32), 100);
        int refreshGap = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 250), 2000);
        int retryMode = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 91), 0);
        int rvReward = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 18), -1);
        int minSequence = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 72), 0);
        // type and mobileFlag are limited to 0..2 by isBasicType. Example: type 7 becomes 1, and
        // mobileFlag -1 becomes 0.
        if (!isBasicType(type)) {
            type = 1;
        }
        if (!isBasicType(mobileFlag)) {
            mobileFlag = 0;
        }
        return AdSettingEntry.builder().appId(appId).priority(priority).type(type).coldWarm(coldWarm).interval(interval)
                .secondsMin(secondsMin).sourceBatch(sourceBatch).sourceDelay(sourceDelay).mobileFlag(mobileFlag)
                .coldInterval(coldInterval).minInterval(minInterval).enableNegative(enableNegative)
                .refreshGap(refreshGap).warmInterval(warmInterval).sliderHeight(sliderHeight)
                .enforcePlayable(enforcePlayable).enableSensor(enableSensor).retryMode(retryMode).timeout(timeout)
                .enableByBattery(enableByBattery).enableRtb(enableRtb).rvReward(rvReward).minSequence(minSequence);
    }
    /**
     * Looks up through the registered settings object; any exception is reported as no cached
     * page.
     */
    public boolean hasCachedPage(String slotId) {
        try {
            AdSettingEntry slot = SdkContext.getSettings().getPageInfo(String.valueOf(slotId));
            if (slot == null || slot.cachedPage == null) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Reads into appVersion, the field getAppVersion also fills from a different key. It has two
     * fallbacks, so it returns text as long as the decoder does.
     */
    public String getCachedTag() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 200), StringDecodeKt.decodeString(new byte[]{}, 231));
            if (TextUtils.isEmpty(appVersion)) {
                appVersion = StringDecodeKt.decodeString(new byte[]{}, 91);
            }
        }
        return appVersion;
    }
    /**
     * The decision follows renderMode: 0 gives false, 2 gives true, and any other value checks the
     * id against the filter list in isBlocked. Two event names and empty input return false before
     * renderMode is read.
     */
    public boolean shouldRetry(String currentEvent) {
        if (TextUtils.isEmpty(currentEvent)) {
            return false;
        }
        if (currentEvent.equals(StringDecodeKt.decodeString(new byte[]{}, 186)) || currentEvent.equals(NativeStringDecoder.decodeString(new byte[]{}, 173))) {
            return false;
        }
        // 0 is both the sentinel and the storage default, so while nothing is stored this reads
        // storage on every call.
        if (renderMode == 0) {
            renderMode = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 156), 0);
        }
        if (renderMode == 0) {
            return false;
        }
        if (renderMode == 2) {
            return true;
        }
        return isBlocked(currentEvent);
    }
    /**
     * A null id counts as blocked; otherwise only a blockState of 1 blocks.
     */
    public boolean isBlocked2(String slotId) {
        if (slotId == null) {
            return true;
        }
        int result = SdkContext.getSettings().getPageInfo(slotId).blockState;
        if (result == 1) {
            return true;
        }
        return false;
    }
    /**
     * Lookup order: itemCache, then stored JSON through loadFromPrefs, then a default entry built
     * from a JSON holding only the key. The default entry is not cached, so each miss repeats the
     * storage read.
     */
    public AdSettingEntry getPageInfo(String slotId) {
        AdSettingEntry slot;
        if (slotId == null) {
            return parseAdInfo(new JSONObject());
        }
        slot = itemCache.get(slotId);
        if (slot == null) {
            slot = loadFromPrefs(slotId);
        }
        if (slot == null) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 57), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            slot = parseAdInfo(json);
        }
        return slot;
    }

    /**
     * Reads from the settings store when getSettingsStore() returns one, otherwise from
     * cachePrefs2. Only successful parses are cached in itemCache. Bad JSON or any other Throwable
     * is logged and returns null, so the caller falls back to defaults.
     */
    private AdSettingEntry loadFromPrefs(String key) {
        AdSettingEntry gSetting = null;
        IntPrefStore storage = getSettingsStore();
        try {
            String str;
            if (storage == null) {
                if (cachePrefs2 == null) {
                    cachePrefs2 = PluginPrefs.getPrefs(SdkContext.getContext(), getEnvironmentTag(), 0);
                }
                str = cachePrefs2.getString(buildPrefKey(key), "");
            } else {
                str = storage.getString(buildPrefKey(key), "");
            }
            if (!TextUtils.isEmpty(str)) {
                gSetting = parseAdInfo(new JSONObject(str));
                itemCache.put(key, gSetting);
            }
        } catch (Throwable e) {
            LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 67), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 122)).append(e.getMessage()).toString());
        }
        return gSetting;
    }
    


    /**
     * Reads from cachePrefs, where cacheItems writes only special-type entries, so other slots
     * miss here and getConfigItem builds a default. Misses and errors return null.
     */
    private AdSettingEntry loadFromCache(String key) {
        AdSettingEntry gSetting = null;
        try {
            initCachePrefs();
            String str = cachePrefs.getString(buildPrefKey(key), null);
            if (!TextUtils.isEmpty(str)) {
                gSetting = parseAdInfo(new JSONObject(str));
                itemCache.put(key, gSetting);
            }
        } catch (Throwable e) {
            LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 193), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 199)).append(e.getMessage()).toString());
        }
        return gSetting;
    }
    



    // Stores the raw value; anything other than 0 or 1 is reported as 1.
    private int parseSwitch(JSONObject json) {
        // Example: a server value of 5 is stored raw in batchSize3 and returned as 1; a missing
        // key gives 1 for both.
        int switchState = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 94), 1);
        this.batchSize3 = switchState;
        return (switchState == 0 || switchState == 1) ? switchState : 1;
    }
    



    /**
     * Exact match of the id against a split list read from storage into baseUrl, the same field
     * getBaseUrl returns.
     */
    private boolean isBlocked(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // The list is re-read from storage only when baseUrl already holds text; an empty baseUrl
        // makes the next check return false.
        if (!TextUtils.isEmpty(baseUrl)) {
            baseUrl = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 95), "");
        }
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        // The separator is a regular expression; the split keeps empty items between separators
        // but drops trailing ones.
        String[] arrayFilterData = baseUrl.split(NativeStringDecoder.decodeString(new byte[]{}, 125));
        if (arrayFilterData.length == 0) {
            return false;
        }
        for (String item : arrayFilterData) {
            if (id.equals(item)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Applies one server section. A missing section restores the same defaults the present branch
     * uses for absent keys. Example: a missing key or a null section both give threshold 5.
     * allowedKeys is cleared in either case, and empty strings are skipped.
     */
    private void applyConfig(JSONObject json) {
        if (json != null) {
            this.maxCount2 = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 147), 0);
            JSONArray jsonArray = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 36));
            allowedKeys.clear();
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String item = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(item)) {
                        allowedKeys.add(item);
                    }
                }
            }
            this.expireTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 221), 0);
            this.maxCountValue = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 95), 2);
            this.threshold = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 231), 5);
            this.delay = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 156), 0);
            this.cachedString = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 81), NativeStringDecoder.decodeString(new byte[]{}, 73));
            this.minCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 212), 0);
            this.maxFetchCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 169), 0);
            return;
        }
        this.maxCount2 = 0;
        allowedKeys.clear();
        this.expireTime = 0;
        this.maxCountValue = 2;
        this.threshold = 5;
        this.delay = 0;
        this.cachedString = StringDecodeKt.decodeString(new byte[]{}, 163);
        this.minCount = 0;
        this.maxFetchCount = 0;
    }
    



    // Replaces the in-memory entries and writes each one to the store (or prefs) and, for special types, to the cache prefs.
    private void cacheItems(JSONObject json) {
        // A missing or empty array returns before itemCache is cleared, so a response without the
        // array keeps the existing entries.
        JSONArray settingArray = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 223));
        if (settingArray == null) {
            return;
        }
        int length = settingArray.length();
        if (length <= 0) {
            return;
        }

        // itemCache is cleared before the loop, so during the loop readers may miss entries and
        // fall back to storage.
        itemCache.clear();
        initCachePrefs();
        // Entries go to the settings store when it exists, otherwise to cachePrefs2 through one
        // editor committed after the loop.
        IntPrefStore storage = getSettingsStore();
        SharedPreferences.Editor memoSpEditor2 = null;
        if (storage == null) {
            if (cachePrefs2 == null) {
                cachePrefs2 = PluginPrefs.getPrefs(SdkContext.getContext(), getEnvironmentTag(), 0);
            }
            memoSpEditor2 = cachePrefs2.edit();
        }
        SharedPreferences.Editor spEditor = null;
        // Null array items make parseAdInfo return null and are skipped.
        for (int i = 0; i < length; i++) {
            JSONObject object = settingArray.optJSONObject(i);
            AdSettingEntry adInfo = parseAdInfo(object);
            if (adInfo != null) {
                itemCache.put(adInfo.key, adInfo);
                // Special types are also copied to cachePrefs, which loadFromCache reads. The
                // editor stays null if initCachePrefs left cachePrefs null.
                if (SettingsStore.getInstance().isSpecialType(adInfo.getAdType())) {
                    if (spEditor == null) {
                        spEditor = this.cachePrefs == null ? null : this.cachePrefs.edit();
                    }
                    if (spEditor != null) {
                        spEditor.putString(buildPrefKey(adInfo.key), object.toString());
                    }
                }

                if (storage != null) {
                    storage.putString(buildPrefKey(adInfo.key), object.toString());
                } else if (memoSpEditor2 != null) {
                    memoSpEditor2.putString(buildPrefKey(adInfo.key), object.toString());
                }

                IdCache.put(adInfo.key, object);
            }
        }
        // Both editors are committed once after the loop. commit() blocks until the write
        // finishes, and a failure is only logged.
        try {
            if (spEditor != null) {
                spEditor.commit();
            }
            if (memoSpEditor2 != null) {
                memoSpEditor2.commit();
            }
        } catch (Throwable e) {
            LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 110), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 49)).append(e.getMessage()).toString());
        }
    }
    /**
     * Reads through getConfigItem, which falls back to a default entry, so unknown ids return that
     * entry's default.
     */
    public int getValueById(int id) {
        return getConfigItem(String.valueOf(id)).number;
    }
    /**
     * Returns the entry's text field as an int through the same getConfigItem lookup.
     */
    public int getValueByKey(String key) {
        return getConfigItem(String.valueOf(key)).text;
    }
    /**
     * Looks up through the registered settings object; null content, a null entry or an exception
     * all give false.
     */
    public boolean isConfigAvailable(String key) {
        try {
            AdSettingEntry mainConfig = SdkContext.getSettings().getConfigItem(String.valueOf(key));
            if (mainConfig != null) {
                return mainConfig.content != null;
            }
        } catch (Exception e) {

        }
        return false;
    }
    /**
     * Returns the configured timeout for one of five recognised keys. A null table, an unknown key
     * or a non-positive value gives 5000. Example: a matched key with value 0 returns 5000, and
     * one with 3000 returns 3000.
     */
    public int getTimeout(String key) {
        int intValue = 5000;
        if (this.nativeExpressManager == null) {
            return 5000;
        }
        int hash = -1;
        // The hash selects a case and equals confirms it, so another string with the same hash
        // leaves hash at -1 and returns 5000.
        switch (key.hashCode()) {
            case -1695837674:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 165))) {
                    hash = 1;
                    break;
                }
                break;
            case -1364000502:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 200))) {
                    hash = 2;
                    break;
                }
                break;
            case -764631662:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 25))) {
                    hash = 3;
                    break;
                }
                break;
            case -712491894:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 36))) {
                    hash = 0;
                    break;
                }
                break;
            case 1912999166:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 60))) {
                    hash = 4;
                    break;
                }
                break;
        }
        switch (hash) {
            case 0:
                intValue = this.nativeExpressManager.getIntValue(NativeStringDecoder.decodeString(new byte[]{}, 116));
                break;
            case 1:
                intValue = this.nativeExpressManager.getIntValue(NativeStringDecoder.decodeString(new byte[]{}, 58));
                break;
            case 2:
                intValue = this.nativeExpressManager.getIntValue(StringDecodeKt.decodeString(new byte[]{}, 164));
                break;
            case 3:
                intValue = this.nativeExpressManager.getIntValue(NativeStringDecoder.decodeString(new byte[]{}, 8));
                break;
            case 4:
                intValue = this.nativeExpressManager.getIntValue(StringDecodeKt.decodeString(new byte[]{}, 144));
                break;
        }
        return intValue > 0 ? intValue : 5000;
    }
    /**
     * Like getPageInfo but the storage fallback is loadFromCache, which reads cachePrefs, and the
     * default JSON puts the key under a different field.
     */
    public AdSettingEntry getConfigItem(String key) {
        if (key == null) {
            return parseAdInfo(new JSONObject());
        }
        AdSettingEntry gSetting = itemCache.get(key);
        if (gSetting == null) {
            gSetting = loadFromCache(key);
        }
        if (gSetting == null) {
            JSONObject json = new JSONObject();
            try {
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 211), key);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            gSetting = parseAdInfo(json);
        }
        return gSetting;
    }
    
    /**
     * Same shape as getTimeout but reads getFallbackIntValue; getValueForType picks between the
     * two.
     */
    public int getFallbackTimeout(String key) {
        int intValue = 5000;
        if (this.nativeExpressManager == null) {
            return 5000;
        }
        int hash = -1;
        switch (key.hashCode()) {
            case -1695837674:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 43))) {
                    hash = 1;
                    break;
                }
                break;
            case -1364000502:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 136))) {
                    hash = 2;
                    break;
                }
                break;
            case -764631662:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 150))) {
                    hash = 3;
                    break;
                }
                break;
            case -712491894:
                if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 98))) {
                    hash = 0;
                    break;
                }
                break;
            case 1912999166:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 3))) {
                    hash = 4;
                    break;
                }
                break;
        }
        switch (hash) {
            case 0:
                intValue = this.nativeExpressManager.getFallbackIntValue(StringDecodeKt.decodeString(new byte[]{}, 12));
                break;
            case 1:
                intValue = this.nativeExpressManager.getFallbackIntValue(StringDecodeKt.decodeString(new byte[]{}, 82));
                break;
            case 2:
                intValue = this.nativeExpressManager.getFallbackIntValue(NativeStringDecoder.decodeString(new byte[]{}, 136));
                break;
            case 3:
                intValue = this.nativeExpressManager.getFallbackIntValue(StringDecodeKt.decodeString(new byte[]{}, 21));
                break;
            case 4:
                intValue = this.nativeExpressManager.getFallbackIntValue(StringDecodeKt.decodeString(new byte[]{}, 216));
                break;
        }
        return intValue > 0 ? intValue : 5000;
    }

    // Copies the remote settings JSON into the fields and hands its sub-sections to their owners.
    @Override
    public void parse(JSONObject json) {
        // Each optX call supplies the value used when a key is missing, so an absent key resets a
        // field to that default rather than keeping the old value. Exceptions are fields inside
        // optional sections, which keep their values when the section is absent.
        this.eqFlag = json.optString(StringDecodeKt.decodeString(new byte[]{}, 249), StringDecodeKt.decodeString(new byte[]{}, 184));
        this.cachedRegion = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 67), "");
        this.lastUpdateTimeText = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 21), NativeStringDecoder.decodeString(new byte[]{}, 131));
        this.lastSyncText = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 235), NativeStringDecoder.decodeString(new byte[]{}, 192));
        this.sfText = json.optString(StringDecodeKt.decodeString(new byte[]{}, 64));
        this.jsonConfig = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 127));
        this.lastSyncTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 158));
        JSONObject cacheJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 3));
        // The editor collects remote ConfigStore values throughout the method and is committed
        // once, after the bucket section.
        com.bytedance.sdk.openadsdk.core.remote.ConfigStore.Editor editor = new com.bytedance.sdk.openadsdk.core.remote.ConfigStore.Editor();
        if (cacheJson != null) {
            // The server sends seconds and the editor takes milliseconds. Example: 30 becomes
            // 30000.
            editor.setDuration(cacheJson.optLong(NativeStringDecoder.decodeString(new byte[]{}, 84)) * 1000);
            editor.setCount(cacheJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 82)));
            editor.setRatio((float) cacheJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 235)));
        }
        this.fgLimit = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 49), 5);
        this.maxDelayMs = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 241), 3600);
        this.defaultKey = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 242), NULL_TAG);
        this.cachedFlag = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 133));
        JSONObject sessionJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 55));
        // A missing session section clears the remote ConfigStore now, and the editor still
        // commits its other values later.
        if (sessionJson != null) {
            editor.setName(sessionJson.optString(StringDecodeKt.decodeString(new byte[]{}, 163)));
            editor.setVersion(sessionJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 41)));
        } else {
            com.bytedance.sdk.openadsdk.core.remote.ConfigStore.getInstance().clear();
        }
        this.cacheCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 95), 1);
        this.enableFlagRr = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 77), false);
        // A missing section is passed as null, which makes applyConfig restore its defaults.
        applyConfig(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 143)));
        JSONObject scaleJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 59));
        // adData is replaced even when the section is missing. fpRatio falls back to maxRatioValue
        // when its key is absent; when the whole section is absent, fpRatio keeps its old value.
        // Example: scale 1.5 with no second key sets both to 1.5.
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
        // RemoteConfigManager receives the whole response before the settings section is read.
        RemoteConfigManager.getInstance().parseConfig(json);
        final JSONObject settingsJson = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 38));
        // Fields in the settings section change only when the section is present; otherwise they
        // keep their previous values.
        if (settingsJson != null) {
            this.appId = settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 141), NativeStringDecoder.decodeString(new byte[]{}, 29));
            this.displayMode = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 24), 1);
            this.userAgent = settingsJson.optString(StringDecodeKt.decodeString(new byte[]{}, 148), StringDecodeKt.decodeString(new byte[]{}, 8));
            this.enableFlagA = settingsJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 66), false);
            this.enableFlagHl = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 165), false);
            // The boolean is stored as 1 or 0 so isSampleEnabled can compare with 1.
            this.maxCacheSize = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 238), false) ? 1 : 0;
            this.ghTimeout = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 215), 5000);
            this.errorCode2 = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 42), 500);
            this.loadState = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 152), 300);
            this.aspectRatio = (float) settingsJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 156), 4.5d);
            this.density = (float) settingsJson.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 239), 1.0d);
            this.debugMode = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 202), false);
            final String nativeJson = settingsJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 155));
            // The timeout table is replaced only when the server sends text, so an absent value
            // keeps the previous table.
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
            // Same rule as in loadSettings: logging goes off only when loadMode is 2.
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
            // Fields in this subsection keep their previous values when it is absent.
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
            // Listeners are notified before the rest of the settings section is read and before
            // persistToPrefs runs, so they see a partly updated object.
            UpdateNotifier.notifyUpdated();
            this.extendedModeEnabled = settingsJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 177), false);
            this.subConfig = SubConfig.fromJson(settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 74)));
            this.extendConfig = settingsJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 27));
            this.armorConfig = settingsJson.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 151));
            // ArmorManager receives the config even when it is null.
            ArmorManager.getInstance().updateConfig(this.armorConfig);
            this.contentMode = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 229), 1);
            this.routeLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 91), 0);
            this.offsetValue = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 217), 0);
            this.reportLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 253), 0);
            this.appLabel = settingsJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 226), "");
            // overrideMode is always updated, but overrideValue only when the new mode is 1.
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
            // EndpointConfig is updated whenever the settings section exists, with the previous
            // pair when the endpoint section is missing or incomplete.
            EndpointConfig.update(this.endpointKey, this.endpointValue);
            this.extraLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 19), 0);
            this.syncMode = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 104), 0);
            this.delayMs = settingsJson.optLong(StringDecodeKt.decodeString(new byte[]{}, 99), 3000L);
            this.autoLimit = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 93), 0);
            this.outerLimit = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 72), 0);
            this.errorLimit = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 26), 0);
            this.degradeLevel = settingsJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 247), 2);
            this.jitterLevel = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 76), 1);
            // This boolean goes straight to SharedPreferences, separate from the save in
            // persistToPrefs.
            getPrefs().edit()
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
            // optInt with no default gives 0 when the key is absent. The cap is applied and stored
            // at once, and loadSettings reads it back at the next start.
            int maxWebViewCount = settingsJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 191));
            MultiWebview.setMaxWebViewCount(maxWebViewCount);
            getStorage().putInt(NativeStringDecoder.decodeString(new byte[]{}, 28), maxWebViewCount);
            new SettingsApplier().apply(settingsJson);
        }

        final JSONObject bucketJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 12));
        if (bucketJson != null) {
            editor.setBucket(bucketJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 217), 1));
        }
        // Commits everything collected since the editor was created, including values from the
        // settings and bucket sections.
        editor.commit();
        WebUrlInterceptor.parseConfig(json);
        AdSettings.parseGlobal(json);
        VideoConfig.parse(json);
        ExtraConfig.parse(json);
        GlobalConfigCache.loadFrom(json);
        // ConfigManager.update runs on a background task and may finish after parse returns. Its
        // callbacks add and remove rules directly in imageRequest.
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
                            public void onCached(ConfigManager.AdRule adRule) {
                                ConfigManager.addItem(SdkSettings.this.imageRequest, adRule);
                            }
                        });
                    }
                });
        SizeScaleConfig.parseConfig(json);
        // Records when the response was last parsed.
        this.lastParseTime = System.currentTimeMillis();
        // A missing array leaves allowedSet empty, since it is cleared first.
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

        // Cleared and refilled under the lock that getSortedPendingUrls takes; empty strings are
        // skipped.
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

        // A missing mapping section sets cacheText to an empty string, which persistToPrefs stores
        // as cleared.
        final JSONObject mappingJson = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 43));
        if (mappingJson != null) {
            this.cacheText = mappingJson.toString();
        } else {
            this.cacheText = "";
        }
        this.mappingConfig = mappingJson;
        // description and cache change only when the detail section is present; any exception
        // leaves them as they were.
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
        // Slot entries are rebuilt when logging is enabled or GlobalConfig is not ready; with
        // logging off and GlobalConfig ready, itemCache keeps its current entries.
        if (RemoteConfigManager.getInstance().isLogEnabled()) {
            cacheItems(json);
        } else if (!GlobalConfig.getInstance().isReady()) {
            cacheItems(json);
        }
        IdCache.update(15, this.lastUpdateTimeText);

        // The host comes from a URL field only when it parses; a malformed URL is ignored. The two
        // parameters are set only when GlobalConfig already has a non-empty host, which may be one
        // set earlier.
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

        // Passing the current value as the default keeps reloadCount unchanged when the key is
        // absent.
        this.reloadCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 25), this.reloadCount);

        // appInfo is replaced even with null; VideoPlayerConfig is updated only when the section
        // is present.
        this.appInfo = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 247));
        final JSONObject webJson2 = this.appInfo;
        if (webJson2 != null) {
            VideoPlayerConfig.update(webJson2);
        }
        // syncState runs before persistToPrefs, so global components update even if the save later
        // throws. The preload task is queued last, after the settings are stored.
        syncState();
        persistToPrefs();
        LogDelegate.applyConfig(this.adCache);
        runPreloadTask();
    }

    /**
     * Handles a separate response: null is ignored, the feature section can switch autoLoad, and
     * only while autoLoad is true does an ad model replace adInfo and refresh LiveAdManager.
     * Nothing is saved here; persistToPrefs stores both fields the next time it runs.
     */
    @Override
    public void parseJson(JSONObject result) {
        if (result == null) return;
        JSONObject feature = result.optJSONObject(
                NativeStringDecoder.decodeString(new byte[]{}, 93));
        if (feature != null) {
            autoLoad = feature
                    .optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 64), true);
        }
        if (autoLoad) {
            JSONObject adInfo = result.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 6));
            if (adInfo != null) {
                this.adInfo = AdModel.fromJson(adInfo);
                LiveAdManager.getInstance().refresh();
            }
        }
    }
    /**
     * Writes storage only on a change. Example: setting 1 when apiLevel is already 1 does nothing.
     */
    public void setLoadState(final int state) {
        if (apiLevel != state) {
            this.apiLevel = state;
            this.getStorage().putInt(StringDecodeKt.decodeString(new byte[]{}, 44), apiLevel);
        }
    }
    /**
     * Compares the slot's enabled field with 1; unknown ids use the default entry from
     * getPageInfo.
     */
    public boolean isEnabled(String pageId) {
        AdSettingEntry pageInfo = getPageInfo(String.valueOf(pageId));
        return pageInfo.enabled == 1;
    }
    public int getLimit(String pageId) {
        return getPageInfo(pageId).limit;
    }
    /**
     * Sets maxDelay directly without saving it.
     */
    public void setSourceType(int maxAdCnt) {
        this.maxDelay = maxAdCnt;
    }
    public boolean isBanned(String pageId) {
        return this.getPageInfo(pageId).banned;
    }
    public boolean isOpenEnabled(String openId) {
        AdSettingEntry pageInfo = getPageInfo(openId);

        // Only an open state of exactly 1 counts as enabled.
        return pageInfo.getOpenState() == 1;
    }
    public boolean isShowable(int pageId) {
        return getPageInfo(String.valueOf(pageId)).showable;
    }
    /**
     * A reward type of 4 is decided by the slot's locked field; every other type uses slotEnabled.
     */
    public boolean isSlotEnabled(AdMaterial adSlot, int pageId) {
        AdSettingEntry pageInfo = SdkContext.getSettings().getPageInfo(String.valueOf(pageId));

        if (RewardTypeResolver.resolve(adSlot) == 4) {
            return pageInfo.locked == 1;
        }

        return pageInfo.slotEnabled == 1;
    }
    /**
     * Negative weights are reported as 0.
     */
    public int getWeight(int pageId) {
        int weight = getPageInfo(String.valueOf(pageId)).weight;
        return Math.max(weight, 0);
    }
    /**
     * A null id counts as unset; otherwise only a state of 0 does.
     */
    public boolean isUnset(String adSlotId) {
        if (adSlotId == null) {
            return true;
        } else {
            return SdkContext.getSettings().getConfigItem(adSlotId).state == 0;
        }
    }
    /**
     * Unknown modes map to 2 in getMode, so only an explicit 0 is invalid.
     */
    public boolean isValid(int code) {
        return this.getMode(code) != 0;
    }
    /**
     * Network type 1 allows Wi-Fi only, 2 allows any network that AppStateUtils reports as
     * non-zero, and 0 or any other value denies.
     */
    public boolean isNetworkAllowed(String networkId) {
        AdSettingEntry pageInfo = SdkContext.getSettings().getPageInfo(String.valueOf(networkId));
        switch (pageInfo.networkType) {
            case 0:
            default:
                return false;
            case 1:
                return AppStateUtils.isWifi(SdkContext.getContext());
            case 2:
                return AppStateUtils.getNetworkType(SdkContext.getContext()) != 0;
        }
    }
    public boolean isLocked(int pageId) {
        AdSettingEntry pageInfo = getPageInfo(String.valueOf(pageId));
        return pageInfo.locked == 1;
    }
    /**
     * Accepts only 0, 1 and 2; parseAdInfo uses it to reset out-of-range type and mobileFlag
     * values.
     */
    private static boolean isBasicType(int code) {

        switch (code) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }

    }
    /**
     * Source types 0 and 9 use the primary timeout table; all others use the fallback table.
     */
    public int getValueForType(String pageId, int sourceType) {
        if (sourceType == 0 || sourceType == 9) {
            return getTimeout(pageId);
        } else {
            return getFallbackTimeout(pageId);
        }
    }
    public boolean isSupported(String id) {
        return this.getPageInfo(id).supported;
    }
    /**
     * Returns the slot's duration; unknown ids get the default entry's value.
     */
    public long getDuration(String id) {
        return this.getPageInfo(id).duration;
    }
    /**
     * Levels outside 1..5 become 1. Example: 7 and 0 both give 1, and 3 gives 3.
     */
    public int getLevel(int id) {
        int level = getPageInfo(String.valueOf(id)).level;
        if (level > 0 && level <= 5) {
            return level;
        } else {
            return 1;
        }
    }
    public int getDepth(String id) {
        return getConfigItem(id).depth;
    }
    /**
     * Negative delays are reported as 0.
     */
    public int getDelay(int id) {
        int delay = getPageInfo(String.valueOf(id)).delay;
        return Math.max(delay, 0);
    }
    public int getRatio(int id) {
        return getPageInfo(String.valueOf(id)).ratio;
    }
    /**
     * Modes 0 to 4 pass through, and anything else becomes 2. Example: 9 gives 2.
     */
    public int getMode(int code) {
        int mode = getConfigItem(String.valueOf(code)).mode;
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return mode;
            default:
                return 2;
        }
    }
    public int getPageTimeout(String id) {
        // A null id returns 1500 without a lookup; other ids read the slot through the registered
        // settings object.
        if (id == null) return 1500;
        return SdkContext.getSettings().getPageInfo(id).timeout;
    }
    /**
     * The cast to T is unchecked and erased, so a wrong type does not fail here; it throws
     * ClassCastException at the caller's assignment, outside this try. Example: a stored Integer
     * read as String fails in the caller. Null values fall back to the default.
     */
    public <T> T getCachedOrDefault(String key, T defaultValue) {
        try {
            if (this.cache.containsKey(key)) {
                Object cachedValue = this.cache.get(key);
                if (cachedValue != null) {
                    return (T) cachedValue;
                }
            }
        } catch (Exception ignored) {
            // Fall back to the default value when the cache lookup fails.
        }
        return defaultValue;
    }
}
