/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdModel) that its carried LayoutNode and adExtras read: the style values of one template element, set by the (missing) template parser. Written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.List;

import org.json.JSONObject;

public class DynamicAdModel {
    private String adLabel;
    private int alignItems;
    private int animationType;
    private boolean autoPlay;
    private int badgeMode;
    private int borderStyle;
    private float bottomMargin;
    private String buttonText;
    private String caption;
    private String captionText;
    private int captionY;
    private double density;
    private String description;
    private float elevation;
    private String extraText;
    private double fadeCurve;
    private int fillGap;
    private float fontSize;
    private String footerText;
    private int frameRate;
    private int gravity;
    private int gridUnit;
    private int height;
    private String iconAsset;
    private int index;
    private String infoText;
    private String jointName;
    private String jsUrl;
    private int jumpLevel;
    private int kernMargin;
    private int keyCount;
    private List<String> keywordList;
    private String kindName;
    private int letterSpacing;
    private double lineHeight;
    private String markup;
    private int maxBitrate;
    private int minHeight;
    private double networkWeight;
    private int nodeId;
    private int offsetLeft;
    private String origin;
    private int pageType;
    private JSONObject payloadJson;
    private int pixelX;
    private String playAmount;
    private String queryText;
    private int queuePos;
    private int quickCount;
    private String referrer;
    private float scale;
    private int sizeGroup;
    private int sortRank;
    private int sourceType;
    private String sourceUrl;
    private long startTime;
    private int timingStart;
    private float unitScale;
    private String urlText;
    private float verticalFactor;
    private float volume;
    private float xOffset;
    private int yMargin;
    private int yRoute;
    private int zGroup;
    private int zIndex;
    private boolean bold;
    private boolean crossScroll;
    private boolean italic;
    private boolean loopEnabled;
    private boolean muted;
    private boolean skippable;
    private boolean underline;
    private boolean withUnit;
    private boolean zAnimated;

    public String getAdLabel() {
        return adLabel;
    }

    public void setAdLabel(String adLabel) {
        this.adLabel = adLabel;
    }

    public int getAlignItems() {
        return alignItems;
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
    }

    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getBadgeMode() {
        return badgeMode;
    }

    public void setBadgeMode(int badgeMode) {
        this.badgeMode = badgeMode;
    }

    public int getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(int borderStyle) {
        this.borderStyle = borderStyle;
    }

    public float getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public int getCaptionY() {
        return captionY;
    }

    public void setCaptionY(int captionY) {
        this.captionY = captionY;
    }

    public double getDensity() {
        return density;
    }

    public void setDensity(double density) {
        this.density = density;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getElevation() {
        return elevation;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public double getFadeCurve() {
        return fadeCurve;
    }

    public void setFadeCurve(double fadeCurve) {
        this.fadeCurve = fadeCurve;
    }

    public int getFillGap() {
        return fillGap;
    }

    public void setFillGap(int fillGap) {
        this.fillGap = fillGap;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGridUnit() {
        return gridUnit;
    }

    public void setGridUnit(int gridUnit) {
        this.gridUnit = gridUnit;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getIconAsset() {
        return iconAsset;
    }

    public void setIconAsset(String iconAsset) {
        this.iconAsset = iconAsset;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getJointName() {
        return jointName;
    }

    public void setJointName(String jointName) {
        this.jointName = jointName;
    }

    public String getJsUrl() {
        return jsUrl;
    }

    public void setJsUrl(String jsUrl) {
        this.jsUrl = jsUrl;
    }

    public int getJumpLevel() {
        return jumpLevel;
    }

    public void setJumpLevel(int jumpLevel) {
        this.jumpLevel = jumpLevel;
    }

    public int getKernMargin() {
        return kernMargin;
    }

    public void setKernMargin(int kernMargin) {
        this.kernMargin = kernMargin;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public double getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(double lineHeight) {
        this.lineHeight = lineHeight;
    }

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public double getNetworkWeight() {
        return networkWeight;
    }

    public void setNetworkWeight(double networkWeight) {
        this.networkWeight = networkWeight;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public int getOffsetLeft() {
        return offsetLeft;
    }

    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public JSONObject getPayloadJson() {
        return payloadJson;
    }

    public void setPayloadJson(JSONObject payloadJson) {
        this.payloadJson = payloadJson;
    }

    public int getPixelX() {
        return pixelX;
    }

    public void setPixelX(int pixelX) {
        this.pixelX = pixelX;
    }

    public String getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(String playAmount) {
        this.playAmount = playAmount;
    }

    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public int getQueuePos() {
        return queuePos;
    }

    public void setQueuePos(int queuePos) {
        this.queuePos = queuePos;
    }

    public int getQuickCount() {
        return quickCount;
    }

    public void setQuickCount(int quickCount) {
        this.quickCount = quickCount;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getSizeGroup() {
        return sizeGroup;
    }

    public void setSizeGroup(int sizeGroup) {
        this.sizeGroup = sizeGroup;
    }

    public int getSortRank() {
        return sortRank;
    }

    public void setSortRank(int sortRank) {
        this.sortRank = sortRank;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTimingStart() {
        return timingStart;
    }

    public void setTimingStart(int timingStart) {
        this.timingStart = timingStart;
    }

    public float getUnitScale() {
        return unitScale;
    }

    public void setUnitScale(float unitScale) {
        this.unitScale = unitScale;
    }

    public String getUrlText() {
        return urlText;
    }

    public void setUrlText(String urlText) {
        this.urlText = urlText;
    }

    public float getVerticalFactor() {
        return verticalFactor;
    }

    public void setVerticalFactor(float verticalFactor) {
        this.verticalFactor = verticalFactor;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public int getYMargin() {
        return yMargin;
    }

    public void setYMargin(int yMargin) {
        this.yMargin = yMargin;
    }

    public int getYRoute() {
        return yRoute;
    }

    public void setYRoute(int yRoute) {
        this.yRoute = yRoute;
    }

    public int getZGroup() {
        return zGroup;
    }

    public void setZGroup(int zGroup) {
        this.zGroup = zGroup;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isCrossScroll() {
        return crossScroll;
    }

    public void setCrossScroll(boolean crossScroll) {
        this.crossScroll = crossScroll;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isWithUnit() {
        return withUnit;
    }

    public void setWithUnit(boolean withUnit) {
        this.withUnit = withUnit;
    }

    public boolean isZAnimated() {
        return zAnimated;
    }

    public void setZAnimated(boolean zAnimated) {
        this.zAnimated = zAnimated;
    }

    private String bannerZone;

    public String getBannerZone() {
        return bannerZone;
    }

    public void setBannerZone(String bannerZone) {
        this.bannerZone = bannerZone;
    }

    private int navFlags;

    public int getNavFlags() {
        return navFlags;
    }

    public void setNavFlags(int navFlags) {
        this.navFlags = navFlags;
    }

    private String resourceVersion;

    public String getResourceVersion() {
        return resourceVersion;
    }

    public void setResourceVersion(String resourceVersion) {
        this.resourceVersion = resourceVersion;
    }

    private int seqFrame;

    public int getSeqFrame() {
        return seqFrame;
    }

    public void setSeqFrame(int seqFrame) {
        this.seqFrame = seqFrame;
    }

    private int switchMode;

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    private int unitCount;

    public int getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    private double yNorm;

    public double getYNorm() {
        return yNorm;
    }

    public void setYNorm(double yNorm) {
        this.yNorm = yNorm;
    }

    private boolean loop;

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    private boolean debugEnabled;

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    private boolean fullScreen;

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    private boolean touchable;

    public boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    private boolean yTouched;

    public boolean isYTouched() {
        return yTouched;
    }

    public void setYTouched(boolean yTouched) {
        this.yTouched = yTouched;
    }

    private String imageBase;

    public String getImageBase() {
        return imageBase;
    }

    public void setImageBase(String imageBase) {
        this.imageBase = imageBase;
    }

    private String jumpTarget;

    public String getJumpTarget() {
        return jumpTarget;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // Read by the template tree builder and the renderer.
    private float offsetGap;
    private float negativeItemOffset;
    private int zoom;
    private boolean blockClick;
    private boolean pinned;
    private int cardIndex;
    private JSONObject headerJson;
    private JSONObject extraJson;
    private String scrollDirection;

    /** The style model of a template element's style JSON (null for none); the JSON names each value as the model does. */
    public static DynamicAdModel parseFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        DynamicAdModel m = new DynamicAdModel();
        m.infoText = json.optString("infoText", null);
        m.description = json.optString("description", null);
        m.xOffset = (float) json.optDouble("xOffset", 0);
        m.offsetGap = (float) json.optDouble("offsetGap", 0);
        m.negativeItemOffset = (float) json.optDouble("negativeItemOffset", 0);
        m.zoom = json.optInt("zoom", 0);
        m.blockClick = json.optBoolean("blockClick", false);
        m.withUnit = json.optBoolean("withUnit", false);
        m.headerJson = json.optJSONObject("header");
        m.extraJson = json.optJSONObject("extra");
        m.scrollDirection = json.optString("scrollDirection", null);
        return m;
    }

    public String getScrollDirection() {
        return scrollDirection;
    }

    public float getOffsetGap() {
        return offsetGap;
    }

    public float getNegativeItemOffset() {
        return negativeItemOffset;
    }

    /** How many items of a row the element shows. */
    public int getZoom() {
        return zoom;
    }

    public boolean isBlockClick() {
        return blockClick;
    }

    public JSONObject getHeaderJson() {
        return headerJson;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    /** The header values were copied onto the model by the builder: the header is used up. */
    public void applyHeaderJson() {
        headerJson = null;
    }

    /** The widget form of the element takes no header. */
    public void applyWidgetJson() {
        headerJson = null;
    }
}
