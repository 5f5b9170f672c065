// Stand-in for the Pangle SDK's own missing internals: the ad object that the SDK's load,
// show, click and report paths pass around (written from its callers, with the members they
// call). Some callers hand the same ad on as AdModel: it extends that class.
package com.bytedance.sdk.openadsdk.core.config;

import org.json.JSONException;
import org.json.JSONObject;

public class AdModel2 extends AdModel {
    private String adId;
    private String targetUrl;
    private boolean interactive;
    private AdError2 errorInfo;
    private String rawJson;

    public AdModel2() {
    }

    public String getAdId() {
        return adId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public AdError2 getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(AdError2 errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public JSONObject toJson() {
        try {
            return rawJson == null ? new JSONObject() : new JSONObject(rawJson);
        } catch (JSONException e) {
            return null;
        }
    }

    // for the reward dialog modes (DialogMode and its subclasses)
    private int orientation;

    /** The ad's screen orientation (1 portrait, 2 landscape); the stand-in's ads name none (0). */
    public int getOrientation() { return orientation; }
    /** The ad's material as the action module takes it: its JSON. */
    public JSONObject getMeta() { return toJson(); }
    /** The ad's reward settings block; the stand-in's ads carry none. */
    public RewardSettings getRewardSettings() { return null; }

    private TrackingInfo trackingInfo;
    private ConfigInfo configInfo;
    private String sceneId;
    private String subAdsJson;
    private boolean playable;

    public TrackingInfo getTrackingInfo() { return trackingInfo; }
    public void setTrackingInfo(TrackingInfo trackingInfo) { this.trackingInfo = trackingInfo; }
    public ConfigInfo getConfigInfo() { return configInfo; }
    public void setConfigInfo(ConfigInfo configInfo) { this.configInfo = configInfo; }
    public String getSceneId() { return sceneId; }
    public String getSubAdsJson() { return subAdsJson; }
    public boolean isPlayable() { return playable; }

    private VideoConfig videoConfig;
    private SwitchConfig2 switchConfig;
    private MaterialRegistry materialRegistry;
    private FeedConfig feedConfig;

    public VideoConfig getVideoConfig() { return videoConfig; }
    public SwitchConfig2 getSwitchConfig() { return switchConfig; }
    public MaterialRegistry getMaterialRegistry() { return materialRegistry; }
    public FeedConfig getFeedConfig() { return feedConfig; }
    /** A live-room ad's reward block; the stand-in's ads are no live ads. */
    public RewardConfig getRewardConfig() { return null; }
    /** A playable ad's state and load progress; the stand-in's ads are no playables. */
    public PlayableState getPlayableState() { return null; }
    public int getProgress() { return 0; }
    // the ad's own config blocks (the settings cycle's classes); the stand-in's ads carry none
    public AdSettings getAdSettings() { return null; }
    public ClickConfig getClickConfig() { return null; }
    public AdExpressConfig getExpressConfig() { return null; }
    public ExtraConfig getExtraConfig() { return null; }
    public WebUrlInterceptor getUrlInterceptor() { return null; }
    private VideoPlayInfo videoPlayInfo;
    /** The ad's video block (read by AdModelParser from a served ad's "video"); none without one. */
    public VideoPlayInfo getVideoPlayInfo() { return videoPlayInfo; }
    public void setVideoPlayInfo(VideoPlayInfo videoPlayInfo) { this.videoPlayInfo = videoPlayInfo; }

    private AdControlConfig adControlConfig;

    public AdControlConfig getAdControlConfig() { return adControlConfig; }

    private AdConfig3 adConfig3;

    public AdConfig3 getAdConfig3() { return adConfig3; }

    private com.bytedance.sdk.openadsdk.core.ugeno.info.UgenInfo ugenInfo;

    public com.bytedance.sdk.openadsdk.core.ugeno.info.UgenInfo getUgenInfo() { return ugenInfo; }
    public void setUgenInfo(com.bytedance.sdk.openadsdk.core.ugeno.info.UgenInfo ugenInfo) { this.ugenInfo = ugenInfo; }

    @Override
    public String toString() {
        return rawJson == null ? String.valueOf(adId) : rawJson;
    }

    private String downloadUrl;

    /** The download link of an app ad (what the bridge's "open download" opens). */
    public String getDownloadModel() { return downloadUrl; }

    /** The ad's error/landing info under the name the live-ad code reads it by. */
    public AdError2 getAdError() { return errorInfo; }

    private java.util.Map<String, Object> extras;
    private String logExtra;
    private String reqId;

    /** Extra key/values the server sent with the ad (read by the cache rules). */
    public java.util.Map<String, Object> getExtras() { return extras; }
    public void setExtras(java.util.Map<String, Object> extras) { this.extras = extras; }
    public String getLogExtra() { return logExtra; }
    public String getReqId() { return reqId; }

    private AdConfig2 adConfig;
    private String source;
    private Object serviceContext;

    /** The ad's playback config block (AdConfig2), when the server sent one. */
    public AdConfig2 getAdConfig() { return adConfig; }
    public void setAdConfig(AdConfig2 adConfig) { this.adConfig = adConfig; }
    /** Where the ad came from (a tag the playback config reads). */
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    /** The key under which this ad's services (live listener, ...) stand in the ServiceLocator. */
    public Object getServiceContext() { return serviceContext; }
    public void setServiceContext(Object serviceContext) { this.serviceContext = serviceContext; }

    private int liveStatus = -1;
    private JSONObject liveInfo;

    /** The live room's status of a live ad (-1: not a live ad). */
    public int getLiveStatus() { return liveStatus; }
    public void setLiveStatus(int liveStatus) { this.liveStatus = liveStatus; }
    /** The live room block of a live ad. */
    public JSONObject getLiveInfo() { return liveInfo; }
    public void setLiveInfo(JSONObject liveInfo) { this.liveInfo = liveInfo; }

    private AdMaterial material;
    private String title;
    private String description;
    private int adState = 1;
    private int interactionType;

    /** The app block of an app-download ad. */
    public AdMaterial getMaterial() { return material; }
    public void setMaterial(AdMaterial material) { this.material = material; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    /** 1 while the ad may be used. */
    public int getAdState() { return adState; }
    public void setAdState(int adState) { this.adState = adState; }
    /** What a click does: 0 opens a page, 1 downloads the app, 2 dials/other. */
    public int getInteractionType() { return interactionType; }
    public void setInteractionType(int interactionType) { this.interactionType = interactionType; }

    /** A text shown in place of a missing one. */
    public static class FallbackInfo {
        private final String text;

        public FallbackInfo(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private AdFrequencyConfig frequencyConfig;
    private com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2 adSlot;
    private java.util.List<AdExtraItem> extraItems;
    private String primaryText;
    private String secondaryText;
    private FallbackInfo fallbackInfo;
    private boolean frequencyExempt;
    private int displayMode;

    /** The ad's show-frequency block (parsed from the ad's JSON by AdFrequencyConfig). */
    public AdFrequencyConfig getFrequencyConfig() { return frequencyConfig; }
    public void setFrequencyConfig(AdFrequencyConfig frequencyConfig) { this.frequencyConfig = frequencyConfig; }
    /** The slot the ad was asked for. */
    public com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2 getAdSlot() { return adSlot; }
    public void setAdSlot(com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2 adSlot) { this.adSlot = adSlot; }
    /** The creative's pictures/videos. */
    public java.util.List<AdExtraItem> getExtraItems() { return extraItems; }
    public void setExtraItems(java.util.List<AdExtraItem> extraItems) { this.extraItems = extraItems; }
    public String getPrimaryText() { return primaryText; }
    public void setPrimaryText(String primaryText) { this.primaryText = primaryText; }
    public String getSecondaryText() { return secondaryText; }
    public void setSecondaryText(String secondaryText) { this.secondaryText = secondaryText; }
    public FallbackInfo getFallbackInfo() { return fallbackInfo; }
    public void setFallbackInfo(FallbackInfo fallbackInfo) { this.fallbackInfo = fallbackInfo; }
    /** Whether the frequency rules don't apply to this ad. */
    public boolean isFrequencyExempt() { return frequencyExempt; }
    public void setFrequencyExempt(boolean frequencyExempt) { this.frequencyExempt = frequencyExempt; }
    /** How the ad is shown (2: the form that frequency prompts skip). */
    public int getDisplayMode() { return displayMode; }
    public void setDisplayMode(int displayMode) { this.displayMode = displayMode; }

    private int whitelistClickMode;
    private int otherClickMode;

    /** 1: clicks on the whitelisted views count only when a user's touch made them. */
    public int getWhitelistClickMode() { return whitelistClickMode; }
    public void setWhitelistClickMode(int mode) { this.whitelistClickMode = mode; }
    /** 1: clicks on other views count only when a user's touch made them. */
    public int getOtherClickMode() { return otherClickMode; }
    public void setOtherClickMode(int mode) { this.otherClickMode = mode; }

    private CacheInfo cacheInfo;

    /** The follow-up block of a cached ad (its popup remark and request). */
    public CacheInfo getCacheInfo() { return cacheInfo; }
    public void setCacheInfo(CacheInfo cacheInfo) { this.cacheInfo = cacheInfo; }

    // what the settings cycle's cache, splash, click and report code read from the ad (written
    // from those callers): the ad service behind this stand-in fills none of them, so they answer
    // empty values; the cache marks a cached ad (time, tag, code, from-cache).
    private long time;
    private String tag;
    private int code;
    private boolean fromCache;
    private int playerType;

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public void setCode(int code) { this.code = code; }
    public void setFromCache(boolean fromCache) { this.fromCache = fromCache; }
    public int getPlayerType() { return playerType; }
    public void setPlayerType(int playerType) { this.playerType = playerType; }
    public long getMaxAge() { return 0L; }
    private long expireSeconds;
    /** When the ad expires (seconds since the epoch); 0 when the server named none. */
    public long getExpireSeconds() { return expireSeconds; }
    public void setExpireSeconds(long expireSeconds) { this.expireSeconds = expireSeconds; }
    public long getExtInfo() { return time; }
    public boolean isAvailable() { return true; }
    private java.util.List<AdExtraItem> images;
    public java.util.List<AdExtraItem> getImages() { return images; }
    public void setImages(java.util.List<AdExtraItem> images) { this.images = images; }
    public void setAdId(String adId) { this.adId = adId; }
    // the splash image loader's reads: the stand-in's ads are image ads (creative type 0) and log under their id
    public int getCreativeType() { return 0; }
    public String getLogTag() { return adId; }
    public String getId() { return getAdId(); }
    private String rit;
    /** The ad's placement tag (rit) as the server named it; none unless it did. */
    public String getRit() { return rit; }
    public void setRit(String rit) { this.rit = rit; }
    public int getAdType() { return 0; }
    public int getImageMode() { return 0; }
    public int getSecondaryVideoMode() { return 0; }
    public int getVideoScene() { return 0; }
    public int getRenderType() { return 0; }
    public String getNetworkType() { return null; }
    public String getCreativeId() { return null; }
    public String getRequestId() { return null; }
    public String getRequestKey() { return null; }
    public String getRequestExtra() { return null; }
    public String getPackageName() { return packageName2; }
    public String getWebUrl() { return webUrl2; }
    public String getDownloadUrl() { return null; }
    public String getUniqueKey() { return getAdId(); }
    public String getDeepLinkUrl() { return null; }
    public boolean isDeepLinkEnabled() { return false; }
    public String getLiveRoomId() { return null; }
    /** The ad's extra data (sent with its metrics and its interaction reports); the stand-in's ads carry none. */
    public String getExtraData() { return null; }
    public CacheItem getCacheItem() { return null; }
    public AdError2 getJumpInfo() { return null; }

    // the cached ad's load strategy (AdLoadController, written from it): the strategy JSON the
    // server sent with the ad (none: no strategy check), its token, the slot and extra params a
    // strategy answer may replace, and the check's result and status codes
    private JSONObject strategyJson;
    private String serverToken;
    private String slotId;
    private java.util.Map<String, Object> extraParams;
    private int strategyResultCode;
    private long strategyStatusCode;

    public JSONObject getStrategyJson() { return strategyJson; }
    public String getServerToken() { return serverToken; }
    public String getSlotKey() { return slotId; }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public java.util.Map<String, Object> getExtraParams() { return extraParams; }
    public void setExtraParams(java.util.Map<String, Object> extraParams) { this.extraParams = extraParams; }
    public void setStrategyResultCode(int strategyResultCode) { this.strategyResultCode = strategyResultCode; }
    public void setStrategyStatusCode(long strategyStatusCode) { this.strategyStatusCode = strategyStatusCode; }

    private AdInfo3 adInfo;

    /** The ad's own live-room info block (what a page's info call falls back to). */
    public AdInfo3 getAdInfo() { return adInfo; }
    public void setAdInfo(AdInfo3 adInfo) { this.adInfo = adInfo; }

    private boolean effective;
    private String sessionId;
    private String traceId;
    private com.bytedance.sdk.openadsdk.core.ugeno.video.VideoModel videoModel;

    /** Marks the ad as taken into use (a page handed it over). */
    public void setEffective(boolean effective) { this.effective = effective; }
    public String getSessionId() { return sessionId; }
    public String getTraceId() { return traceId; }
    /** The ad's video block; the ad service behind this stand-in sends none. */
    public com.bytedance.sdk.openadsdk.core.ugeno.video.VideoModel getVideoModel() { return videoModel; }

    /** A playable ad's info block (its value goes with the show report); the stand-in's ads are no playables. */
    public PlayableInfo getPlayableInfo() { return null; }

    public static class PlayableInfo {
        private Object value;

        public Object getValue() { return value; }
    }

    // for device2.TrackingUrlSender: the ad's raw data block as the server sent it; the
    // ad service behind this stand-in sends none.
    private String rawData;

    public String getRawData() { return rawData; }

    // for core.report.EventReportTask: the ad's mark and its metric/source/extra values that
    // go with the event; the ad service behind this stand-in sets none.
    public boolean isMarked() { return false; }
    public int getMetricValue() { return 0; }
    public int getSourceValue() { return 0; }
    public int getExtraValue() { return 0; }

    // for the live bridge (live.bridge.DeepLinkHandler/LiveAdBridge): a live ad's room
    // link, live URL, deep link, play data and material type; the stand-in's ads are no live ads.
    public AdError2 getLinkInfo() { return null; }
    public String getLiveUrl() { return null; }
    public AdError2 getDeepLinkInfo() { return null; }
    public String getPlayData() { return null; }
    public int getMaterialType() { return 0; }

    // for core.report.WebLoadTracker: the ad's deep link and bid id; the stand-in's ads have none.
    public String getDeepLink() { return deepLink2; }
    public String getBidId() { return null; }

    // for core.fc.download.AdEventHelper: the download record the ad carries and its track id.
    private String record;
    private String trackId;

    public org.json.JSONObject getRecordJson() {
        try {
            return record == null ? null : new org.json.JSONObject(record);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public void setRecord(String record) { this.record = record; }
    public void setTrackId(String trackId) { this.trackId = trackId; }

    // (for the click chain clickhandler.DeepLinkHandler and webpage.launch.WebPageLauncher)
    /** Whether the ad's landing page plays the ad's video above it; the stand-in's ads have none. */
    public static boolean hasVideoPage(AdModel2 ad) { return false; }
    /** Whether the ad may not start its app download straight from the page; not blocked here. */
    public boolean isDownloadBlocked() { return false; }
    /** The landing page's title and the name a confirm dialog shows: the ad's title. */
    public String getPageTitle() { return getTitle(); }
    public String getDisplayName() { return getTitle(); }
    /** The ad's app block (app name, package, download and landing links): its material. */
    public AdMaterial getAppInfo() { return getMaterial(); }
    public String getIconUrl() { return null; }
    public String getGroupId() { return null; }
    /** How the landing page opens (2: in the system's browser); the page activity here (0). */
    public int getOpenMode() { return 0; }
    public int getAdSource() { return 0; }
    public boolean isWebPageOnly() { return false; }
    /** The video progress past which the scrolling video page is chosen; unset (-1). */
    public int getScrollThresholdPercent() { return -1; }
    /** The reward event's report type and tag (RewardTrackingHelper); unset. */
    public String getReportType() { return null; }
    public String getReportTag() { return null; }

    // the ad's page cache settings (written from web.WebResourceInterceptor): the stand-in's ads carry
    // no page cache block, its switch off and no page recorded
    public JSONObject getWebCacheConfig() { return null; }
    public int getWebCacheSwitch() { return 0; }
    public int getRecordSampleRate() { return 0; }

    // (SwipeVideoPage) the ad's further ads, a JSON array of ads: the same list as getSubAdsJson; its report extra: none.
    public String getExtraAdsJson() {
        return getSubAdsJson();
    }

    public String getReportExtra() {
        return null;
    }

    // (for feedback.action.AdActionController) the click's landing data: the ad's settings entry (no
    // key), its load mode (0), its page JSON and id (none), its single extra element (none), the click's
    // source (0) and the app's popularity (0)
    public SettingsInfo getSettingsInfo() { return SettingsInfo.NONE; }
    public int getLoadMode() { return 0; }
    public String getPageJson() { return null; }
    public AdExtraItem getExtraItem() { return extraItem2; }
    public String getIdentifier() { return null; }
    public int getClickSource() { return 0; }
    public long getPopularity() { return 0L; }

    public static class SettingsInfo {
        static final SettingsInfo NONE = new SettingsInfo();

        public String getKey() { return ""; }
    }

    // (for clickhandler.BaseAdRequest) whether clicks on the ad are switched off: no
    public boolean isClickDisabled() { return false; }

    // (for appdownload.AdLandingRouter) the ad's video duration: none
    public double getDuration() { return 0d; }

    // (for download.DownloadManager2, which builds an ad from a page's download block) the ad's order,
    // slot type, style, deep link, package, skip switch, material, extra element, web link, report index/key and
    // flags as set; the task key is the ad's id; AdMaterial/AdExtraItem under their other names
    private int order2;
    private int slotType2;
    private int style2;
    private String deepLink2;
    private String packageName2;
    private boolean skipEnabled2;
    private AdExtraItem extraItem2;
    private String webUrl2;
    private int reportIndex2;
    private String reportKey2;
    private int flags2;

    public String getTaskKey() { return getAdId(); }
    public int getOrder() { return order2; }
    public void setOrder(int order) { this.order2 = order; }
    public int getSlotType() { return slotType2; }
    public void setSlotType(int slotType) { this.slotType2 = slotType; }
    public void setStyle(int style) { this.style2 = style; }
    public void setDeepLink(String deepLink) { this.deepLink2 = deepLink; }
    public void setPackageName(String packageName) { this.packageName2 = packageName; }
    public void setSkipEnabled(boolean skipEnabled) { this.skipEnabled2 = skipEnabled; }
    public AdMaterial getAdMaterial() { return getMaterial(); }
    public void setAdMaterial(AdMaterial material) { setMaterial(material); }
    public AdExtraItem getAdExtraItem() { return extraItem2; }
    public void setAdExtraItem(AdExtraItem item) { this.extraItem2 = item; }
    public void setWebUrl(String webUrl) { this.webUrl2 = webUrl; }
    public void setReportIndex(int index) { this.reportIndex2 = index; }
    public void setReportKey(String key) { this.reportKey2 = key; }
    public void setFlags(int flags) { this.flags2 = flags; }

    // (for appdownload.AdDownloadBridge) the download's tracking link: none
    public String getTrackUrl() { return null; }

    // (for appdownload.AppDownloadController) the app's size (none), a direct download (no), the landing
    // link (the target link, as AdClickController opens it at the same step) and the tracking link (getTrackUrl's)
    public String getAppSize() { return null; }
    public boolean isDownloadDirect() { return false; }
    public String getLandingUrl() { return getTargetUrl(); }
    public String getTrackingUrls() { return getTrackUrl(); }

    // (for core.component.preload.NativeVideoAdController/AdPreloader) the native video
    // settings: no countdown, no style, no fit, no preload flag; no play tracking, not a video ad, no
    // playable check
    public int getCountdownMode() { return 0; }
    public int getAdStyle() { return 0; }
    public int getVideoFitMode() { return 0; }
    public int getVideoFitType() { return 0; }
    public int getPreloadFlag() { return 0; }
    public static boolean supportsPlayTracking(AdModel2 ad) { return false; }
    public static boolean isVideoAd(AdModel2 ad) { return false; }
    public static boolean needsPlayableCheck(AdModel2 ad) { return false; }

    // (for core.video.controller.BaseVideoController) no play scene, no video source
    public int getPlayScene() { return 0; }
    public int getVideoSource() { return 0; }
}
