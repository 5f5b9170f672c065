/*
 * A mutable model of one element's settings, built from a JSON object, with text fields, layout
 * numbers, flags, nested JSON objects, a keyword list and a list of AnimationParams. The static
 * fromJson reads every field from the source object with fixed fallbacks and returns a filled
 * instance, or null when given null. It keeps the nested objects it reads for headerJson and
 * widgetJson. applyHeaderJson and applyWidgetJson later overlay their keys onto the same instance
 * through fillFromJson, so fromJson must run before either of them, and a later overlay overwrites
 * fields set by an earlier step. The remaining methods are plain accessors, apart from
 * getNegativeItemOffset and getPlacementFlagOrDefault, which derive values.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are normally created only by fromJson; any field not assigned there keeps its Java
 * default (0, false, 0.0 or null), apart from startTime, which starts at -1.
 */
public class adStates {
    /**
     * Set by fromJson with optInt and no fallback, so an absent key gives 0; fillFromJson can
     * overwrite it from an overlay object.
     */
    private int sourceType;
    private boolean autoPlay;
    private String appName;
    private String caption;
    private int pageType;
    /**
     * Read with a 0.0 fallback and narrowed to float; in fillFromJson a present but non-numeric
     * value becomes NaN instead.
     */
    private float bottomMargin;
    private String backgroundColor;
    private String buttonText;
    private boolean blockClick;
    private int badgeMode;
    private String bannerZone;
    private String jsUrl;
    /**
     * Read with optInt and no fallback, so 0 when the key is absent.
     */
    private int cardIndex;
    private boolean locked;
    private boolean centerAlign;
    private String descriptionText;
    private boolean dismissable;
    private boolean debugEnabled;
    /**
     * Filled only from the nested object that fromJson and fillFromJson read; without that object
     * it stays 0.0.
     */
    private double density;
    private float elevation;
    /**
     * Kept as the raw nested object, or null when the key is absent or not an object.
     */
    private JSONObject extraJson;
    /**
     * Filled only from the nested object, with a 0 fallback when the inner key is missing.
     */
    private int frameRate;
    private String description;
    /**
     * optDouble without a fallback gives NaN when the key is absent; a positive value is added to
     * every animation's delay while fromJson builds the item list.
     */
    private double fadeCurve;
    private boolean fullScreen;
    private int fillGap;
    /**
     * Read with optBoolean and no fallback, so false when absent or not a boolean.
     */
    private boolean pinned;
    private String galleryUrl;
    private int gravity;
    private int gridUnit;
    /**
     * The fallback for a missing key depends on AdContextProvider.isEnabled() at the time of
     * parsing: 0 when it returns true, 120 otherwise.
     */
    private int height;
    /**
     * Source object for applyHeaderJson; null when the key is absent or holds something other than
     * an object.
     */
    private JSONObject headerJson;
    private boolean hideProgress;
    private boolean hasSkip;
    /**
     * Filled only from the nested object, with a 0 fallback when its key is missing.
     */
    private int index;
    private String iconAsset;
    private String imageBase;
    private String infoText;
    private String jumpTarget;
    private String jointName;
    private int jumpLevel;
    private String adLabel;
    private int joinRank;
    private String keyword;
    private int keyCount;
    private String kindName;
    private int kernMargin;
    /**
     * Stays null unless the source holds a JSON array for the key that is read; an empty array
     * gives an empty list.
     */
    private List<String> keywordList;
    private boolean loop;
    private boolean crossScroll;
    private float margin;
    private int maxBitrate;
    private int minHeight;
    private String markup;
    private int mediaQuality;
    /**
     * optDouble without a fallback, so NaN when absent; fillFromJson reaches this field through
     * the one key that leaves the initial lookup index unchanged.
     */
    private double normalScale;
    private int navFlags;
    private int nodeId;
    private double networkWeight;
    private String origin;
    private int offsetGap;
    /**
     * Falls back to -1 rather than 0, so callers can tell an absent value from a real 0.
     */
    private int offsetLeft;
    private String placeholder;
    /**
     * Filled from the nested object with a 0.0 fallback.
     */
    private double playAmount;
    private String pageCode;
    /**
     * Stored as read; getPlacementFlagOrDefault narrows it to one of two accepted strings or a
     * default.
     */
    private String placementFlag;
    private boolean withUnit;
    /**
     * Nested object kept as-is, null when absent.
     */
    private JSONObject payloadJson;
    private int pixelX;
    private String queryText;
    private int quickCount;
    private int rank;
    private float quality;
    private int sizeGroup;
    /**
     * Only fromJson assigns this, through a private setter, with an empty-string fallback.
     */
    private String referrer;
    private String resourceVersion;
    private float scale;
    private int seqFrame;
    private int layerIndex;
    private int sortRank;
    private int switchMode;
    /**
     * Animations parsed by fromJson; stays null when the array is absent or when parsing any
     * element throws.
     */
    private List<AnimationParams> itemList;
    private String titleText;
    private boolean touchable;
    private String urlText;
    private int unitCount;
    private float unitScale;
    private float volume;
    private float verticalFactor;
    private boolean visible;
    /**
     * Source object for applyWidgetJson; null when absent or not an object.
     */
    private JSONObject widgetJson;
    /**
     * Reset when an overlay supplies the matching key; otherwise keeps the fromJson value.
     */
    private boolean animated;
    private float xOffset;
    private String extraText;
    private int yPos;
    private String footerText;
    private int yMargin;
    /**
     * Falls back to 1.2 in fromJson, the only non-zero numeric fallback besides height, offsetLeft
     * and an animation's repeat count.
     */
    private double yNorm;
    private boolean yieldable;
    private int yRoute;
    private boolean yTouched;
    private int zoom;
    private boolean fixedPosition;
    private int zGroup;
    /**
     * Starts at -1 as a "not set" marker; fromJson replaces it only when the source holds the key
     * that guards the origin/start-time step.
     */
    private long startTime = -1L;

    /**
     * Private, so only code in this class can assign referrer; fillFromJson has no branch for it,
     * so overlays never change it.
     */
    private void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * Builds an instance field by field from the given object; every read uses opt* calls, so
     * missing or mistyped keys give fallbacks instead of exceptions, and only the animation array
     * parsing can throw, inside its own try block.
     */
    public static adStates fromJson(JSONObject object) {
        // Null input returns null rather than an empty instance, so callers must check the result.
        if (object == null) {
            return null;
        }
        adStates states = new adStates();
        // optString with a second argument returns that argument when the key is missing; the keys
        // and fallbacks here come from decodeString calls.
        states.setPlaceholder(object.optString(StringDecodeKt.decodeString(new byte[]{}, 127),
                NativeStringDecoder.decodeString(new byte[]{}, 52)));
        states.setDescription(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 160),
                NativeStringDecoder.decodeString(new byte[]{}, 206)));
        states.setButtonText(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 68),
                NativeStringDecoder.decodeString(new byte[]{}, 130)));
        states.setGalleryUrl(object.optString(StringDecodeKt.decodeString(new byte[]{}, 164),
                StringDecodeKt.decodeString(new byte[]{}, 219)));
        states.setDescriptionText(object.optString(StringDecodeKt.decodeString(new byte[]{}, 232),
                StringDecodeKt.decodeString(new byte[]{}, 148)));
        states.setQueryText(object.optString(StringDecodeKt.decodeString(new byte[]{}, 76),
                NativeStringDecoder.decodeString(new byte[]{}, 138)));
        states.setKindName(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 110),
                StringDecodeKt.decodeString(new byte[]{}, 72)));
        // Empty-string fallback, so the field is never null after parsing.
        states.setExtraText(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 221), ""));
        states.setReferrer(object.optString(StringDecodeKt.decodeString(new byte[]{}, 8), ""));
        states.setUrlText(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 235),
                NativeStringDecoder.decodeString(new byte[]{}, 167)));
        states.setTitleText(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 254),
                NativeStringDecoder.decodeString(new byte[]{}, 6)));
        states.setBannerZone(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 27),
                NativeStringDecoder.decodeString(new byte[]{}, 116)));
        states.setBackgroundColor(object.optString(StringDecodeKt.decodeString(new byte[]{}, 108),
                StringDecodeKt.decodeString(new byte[]{}, 81)));
        states.setInfoText(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 124), ""));
        // An absent or non-boolean value leaves the flag false.
        states.setYieldable(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 195), false));
        states.setIconAsset(object.optString(StringDecodeKt.decodeString(new byte[]{}, 203), ""));
        // Four numeric fields come from a nested object instead of the top level; when it is
        // missing they stay at their Java defaults of 0 and 0.0.
        JSONObject metaObject = object.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 191));
        if (metaObject != null) {
            // Each inner read has its own fallback, so a partial nested object sets the missing
            // fields to 0 or 0.0.
            states.setFrameRate(metaObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 19), 0));
            states.setIndex(metaObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 70), 0));
            states.setPlayAmount(metaObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 92), 0.0));
            states.setDensity(metaObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 92), 0.0));
        }
        states.setMarkup(object.optString(StringDecodeKt.decodeString(new byte[]{}, 120), ""));
        // Example: a source without this key yields offsetLeft = -1, while an explicit 0 yields 0.
        states.setOffsetLeft(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 116), -1));
        states.setKeyword(object.optString(StringDecodeKt.decodeString(new byte[]{}, 19),
                StringDecodeKt.decodeString(new byte[]{}, 36)));
        states.setJumpTarget(object.optString(StringDecodeKt.decodeString(new byte[]{}, 23),
                NativeStringDecoder.decodeString(new byte[]{}, 126)));
        // No fallback here: a missing key gives NaN, which later fails the positive check, so no
        // delay shift happens.
        states.setFadeCurve(object.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 59)));
        // Also NaN when missing, since optDouble without a fallback is used.
        states.setNormalScale(object.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 74)));
        // Each float field goes through double then a narrowing cast; a JSON value of 0.1 becomes
        // the nearest float, about 0.100000001.
        states.setQuality((float) object.optDouble(StringDecodeKt.decodeString(new byte[]{}, 78), 0.0));
        states.setMargin((float) object.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 158), 0.0));
        states.setVerticalFactor((float) object.optDouble(StringDecodeKt.decodeString(new byte[]{}, 165), 0.0));
        states.setScale((float) object.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 227), 0.0));
        states.setCenterAlign(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 58), false));
        states.setBottomMargin((float) object.optDouble(StringDecodeKt.decodeString(new byte[]{}, 106), 0.0));
        states.setXOffset((float) object.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 20), 0.0));
        states.setUnitScale((float) object.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 141), 0.0));
        states.setElevation((float) object.optDouble(StringDecodeKt.decodeString(new byte[]{}, 149), 0.0));
        states.setVolume((float) object.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 203), 0.0));
        states.setHasSkip(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 153), false));
        // Integer reads truncate decimals the way JSONObject.optInt does, so 2.9 gives 2.
        states.setSeqFrame(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 71), 0));
        // Example: an absent key yields 1.2, while an explicit 0 yields 0.0.
        states.setYNorm(object.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 169), 1.2));
        states.setNavFlags(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 93), 0));
        states.setBlockClick(object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 64), false));
        // From here on many reads omit a fallback, so the JSON library defaults apply: 0 for ints,
        // false for booleans, "" for strings and null for objects.
        states.setSwitchMode(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 11)));
        states.setLoop(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 55)));
        states.setUnitCount(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 61)));
        // Returns the empty string when the key is missing, not null.
        states.setAppName(object.optString(StringDecodeKt.decodeString(new byte[]{}, 68)));
        states.setDebugEnabled(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 155)));
        states.setFullScreen(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 147)));
        states.setTouchable(object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 135)));
        states.setYTouched(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 159)));
        states.setResourceVersion(object.optString(StringDecodeKt.decodeString(new byte[]{}, 17)));
        // Null when the key is missing or holds a non-object value, so getPayloadJson may return
        // null.
        states.setPayloadJson(object.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 121)));
        states.setYRoute(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 25)));
        states.setZGroup(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 233)));
        states.setYMargin(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 181)));
        states.setMinHeight(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 110)));
        states.setZoom(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 167)));
        states.setDismissable(object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 228)));
        states.setJoinRank(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 209)));
        states.setPageType(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 91)));
        states.setSortRank(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 250)));
        states.setMaxBitrate(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 233)));
        states.setNodeId(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 104)));
        states.setJumpLevel(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 128)));
        // String read with a decodeString fallback instead of the empty string.
        states.setImageBase(object.optString(StringDecodeKt.decodeString(new byte[]{}, 248),
                StringDecodeKt.decodeString(new byte[]{}, 64)));
        states.setPageCode(object.optString(StringDecodeKt.decodeString(new byte[]{}, 231), ""));
        states.setHideProgress(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 190), false));
        states.setOffsetGap(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 97)));
        states.setFillGap(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 224)));
        states.setSourceType(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 35)));
        states.setPinned(object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 137)));
        states.setAutoPlay(object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 78)));
        states.setAdLabel(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 135)));
        states.setGridUnit(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 92)));
        states.setRank(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 237), 0));
        // Example: with no height key, isEnabled() returning false gives height 120, and returning
        // true gives 0.
        states.setHeight(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 5), AdContextProvider.isEnabled() ? 0 : 120));
        states.setCrossScroll(object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 164), false));
        // Stored for a later applyWidgetJson call; fromJson itself does not apply it.
        states.setWidgetJson(object.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 168)));
        // Stored for a later applyHeaderJson call; fromJson does not apply it.
        states.setHeaderJson(object.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 120)));
        states.setMediaQuality(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 123)));
        states.setAnimated(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 219)));
        states.setGravity(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 255)));
        states.setVisible(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 186), false));
        states.setLocked(object.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 116), false));
        states.setNetworkWeight(object.optDouble(StringDecodeKt.decodeString(new byte[]{}, 138), 0.0));
        states.setSizeGroup(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 212), 0));
        states.setLayerIndex(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 24), 0));
        states.setQuickCount(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 109), 0));
        states.setBadgeMode(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 144), 0));
        states.setYPos(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 169), 0));
        // Kept as the raw object, or null when absent.
        states.setExtraJson(object.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 252)));
        states.setJointName(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 32)));
        states.setJsUrl(object.optString(StringDecodeKt.decodeString(new byte[]{}, 128)));
        states.setKernMargin(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 12)));
        states.setCaption(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 147)));
        states.setWithUnit(object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 94)));
        states.setPixelX(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 63)));
        states.setCardIndex(object.optInt(StringDecodeKt.decodeString(new byte[]{}, 246)));
        states.setKeyCount(object.optInt(NativeStringDecoder.decodeString(new byte[]{}, 152)));
        states.setPlacementFlag(object.optString(StringDecodeKt.decodeString(new byte[]{}, 124)));
        states.setFixedPosition(object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 218)));
        // The list is built only when the key tested here exists; otherwise keywordList stays
        // null.
        if (object.has(NativeStringDecoder.decodeString(new byte[]{}, 57))) {
            ArrayList<String> list = new ArrayList<>();
            // optJSONArray gives null when the value is not an array, in which case keywordList
            // stays null even though the key exists.
            JSONArray array = object.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 121));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element is read with optString, so non-string elements are stored as
                    // their string form.
                    list.add(array.optString(i));
                }
                // Set only after the whole array is copied, so a list is never left half-filled.
                states.setKeywordList(list);
            }
        }
        // Wraps only the animation and origin/start-time steps; an exception here is logged and
        // the instance built so far is still returned.
        try {
            // A missing or non-array value skips animation parsing and leaves itemList null.
            JSONArray array = object.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 57));
            if (array != null) {
                ArrayList<AnimationParams> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws if an element is not an object; the catch below then
                    // drops the whole partial list, and the origin/start-time step after the loop
                    // is skipped.
                    JSONObject jsonObject = array.getJSONObject(i);
                    AnimationParams animation = new AnimationParams();
                    animation.setName(jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 97)));
                    // Several double reads below have no fallback, so a missing duration, offset,
                    // scale or delay comes out NaN.
                    animation.setDuration(jsonObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 195)));
                    animation.setStartOffset(jsonObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 177)));
                    animation.setScaleX(jsonObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 205)));
                    animation.setTimingFunction(jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 157)));
                    animation.setDelay(jsonObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 16)));
                    animation.setIterationCount(jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 175)));
                    animation.setDirection(jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 190)));
                    animation.setScaleY(jsonObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 217)));
                    animation.setTranslateX(jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 84)));
                    // A missing start time gives 0L through optLong.
                    animation.setStartTime(jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 89)));
                    animation.setTranslateY(jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 131)));
                    // Repeat count falls back to 1, unlike the other integer reads, which fall
                    // back to 0.
                    animation.setRepeatCount(jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 149), 1));
                    animation.setRotation(jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 183)));
                    animation.setOpacity(jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 124)));
                    animation.setFillMode(jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 249)));
                    animation.setTransformOrigin(jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 141)));
                    animation.setZIndex(jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 47)));
                    animation.setAngle(jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 199)));
                    animation.setType(jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 226)));
                    animation.setSteps(jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 101)));
                    // A positive fade curve shifts every animation's delay by the same amount
                    if (states.getFadeCurve() > 0.0) {
                        animation.setDelay(animation.getDelay() + states.getFadeCurve());
                    }
                    list.add(animation);
                }
                // The list replaces itemList only after every element has parsed.
                states.setItemList(list);
            }
            // Origin and start time are assigned only when the source has the key tested here;
            // otherwise startTime keeps its initial -1 and origin stays null.
            if (object.has(NativeStringDecoder.decodeString(new byte[]{}, 153))) {
                states.setOrigin(object.optString(NativeStringDecoder.decodeString(new byte[]{}, 24),
                        StringDecodeKt.decodeString(new byte[]{}, 34)));
                // Inside this branch, a missing start-time key gives 0, not -1.
                states.setStartTime(object.optLong(StringDecodeKt.decodeString(new byte[]{}, 174), 0L));
            }
        } catch (Exception e) {
            // Logged rather than rethrown, so a malformed animation array never makes fromJson
            // fail.
            LogUtils.logException(e);
        }
        // Always a non-null instance at this point, even if part of the parsing failed.
        return states;
    }

    public int getNodeId() {
        return nodeId;
    }

    /**
     * Finds the first animation whose type equals the string returned by decodeString and whose
     * zIndex is negative, and returns that zIndex negated; returns 0 when no animation matches or
     * the list is null.
     */
    public int getNegativeItemOffset() {
        // Reads the field once so the null check and the loop work on the same list.
        List<AnimationParams> itemList = this.itemList;
        if (itemList != null) {
            for (AnimationParams animation : itemList) {
                // The decoded string is on the left of equals, so an animation with a null type is
                // simply skipped instead of throwing.
                if (StringDecodeKt.decodeString(new byte[]{}, 178)
                        .equals(animation.getType()) && animation.getZIndex() < 0) {
                    // Example: a matching animation with zIndex -8 returns 8; one with zIndex 0 or
                    // 3 is skipped, and the loop goes on to the next.
                    return -animation.getZIndex();
                }
            }
        }
        return 0;
    }

    /**
     * Defaults to 1.2 when the source omits the value.
     */
    public double getYNorm() {
        return yNorm;
    }

    public boolean isCrossScroll() {
        return crossScroll;
    }

    public boolean isYTouched() {
        return yTouched;
    }

    public String getAdLabel() {
        return adLabel;
    }

    public String getQueryText() {
        return queryText;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getYMargin() {
        return yMargin;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Copies every recognised key of headerJson onto this instance through fillFromJson; does
     * nothing when headerJson is null, and overwrites values set by fromJson or a previous
     * overlay.
     */
    public void applyHeaderJson() {
        fillFromJson(this, headerJson);
    }

    public int getKeyCount() {
        return keyCount;
    }

    public int getBadgeMode() {
        return badgeMode;
    }

    public float getUnitScale() {
        return unitScale;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getNavFlags() {
        return navFlags;
    }

    public String getInfoText() {
        return infoText;
    }

    public double getNetworkWeight() {
        return networkWeight;
    }

    public int getGridUnit() {
        return gridUnit;
    }

    public String getUrlText() {
        return urlText;
    }

    public boolean isYieldable() {
        return yieldable;
    }

    public float getVerticalFactor() {
        return verticalFactor;
    }

    public boolean isBlockClick() {
        return blockClick;
    }

    public int getJumpLevel() {
        return jumpLevel;
    }

    public String getFooterText() {
        return footerText;
    }

    public float getXOffset() {
        return xOffset;
    }

    public String getCaption() {
        return caption;
    }

    public String getPageCode() {
        return pageCode;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public String getJointName() {
        return jointName;
    }

    public int getSortRank() {
        return sortRank;
    }

    /**
     * Comes from the nested object, so it is 0.0 when that object is absent.
     */
    public double getDensity() {
        return density;
    }

    public String getBannerZone() {
        return bannerZone;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getJoinRank() {
        return joinRank;
    }

    public String getKindName() {
        return kindName;
    }

    /**
     * Also comes from the nested object, with a 0.0 fallback.
     */
    public double getPlayAmount() {
        return playAmount;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Same overlay as applyHeaderJson but sourced from widgetJson; when both are applied,
     * whichever runs last wins for keys they share.
     */
    public void applyWidgetJson() {
        fillFromJson(this, widgetJson);
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Either the parsed value or the fallback chosen from AdContextProvider.isEnabled() at parse
     * time.
     */
    public int getHeight() {
        return height;
    }

    public int getYRoute() {
        return yRoute;
    }

    public boolean isPinned() {
        return pinned;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    /**
     * May be null, because optJSONObject returns null for missing or non-object values.
     */
    public JSONObject getPayloadJson() {
        return payloadJson;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconAsset() {
        return iconAsset;
    }

    public int getSourceType() {
        return sourceType;
    }

    public float getScale() {
        return scale;
    }

    public int getSeqFrame() {
        return seqFrame;
    }

    public int getZoom() {
        return zoom;
    }

    public int getFillGap() {
        return fillGap;
    }

    /**
     * Returns -1 unless fromJson took the guarded start-time branch or an overlay supplied a
     * start-time key.
     */
    public long getStartTime() {
        return startTime;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public int getKernMargin() {
        return kernMargin;
    }

    public boolean isCenterAlign() {
        return centerAlign;
    }

    public int getPageType() {
        return pageType;
    }

    public boolean isFixedPosition() {
        return fixedPosition;
    }

    public JSONObject getHeaderJson() {
        return headerJson;
    }

    public String getAppName() {
        return appName;
    }

    public String getJsUrl() {
        return jsUrl;
    }

    public float getElevation() {
        return elevation;
    }

    public int getMediaQuality() {
        return mediaQuality;
    }

    public int getOffsetGap() {
        return offsetGap;
    }

    public int getYPos() {
        return yPos;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Null unless the source carried an array; callers must handle null as well as an empty list.
     */
    public List<String> getKeywordList() {
        return keywordList;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public int getQuickCount() {
        return quickCount;
    }

    /**
     * Returns placementFlag only when it equals one of two accepted strings; any other value,
     * including null or an empty string, is replaced by a fixed default.
     */
    public String getPlacementFlagOrDefault() {
        // equals is called on the decoded strings, so a null placementFlag fails both checks
        // without throwing and falls through to the default.
        if (!StringDecodeKt.decodeString(new byte[]{}, 25).equals(placementFlag)
                && !NativeStringDecoder.decodeString(new byte[]{}, 118).equals(placementFlag)) {
            return StringDecodeKt.decodeString(new byte[]{}, 76);
        }
        return placementFlag;
    }

    public String getMarkup() {
        return markup;
    }

    public boolean isAnimated() {
        return animated;
    }

    public String getResourceVersion() {
        return resourceVersion;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public String getImageBase() {
        return imageBase;
    }

    /**
     * May be NaN when the source lacked the value, since it is read without a fallback.
     */
    public double getNormalScale() {
        return normalScale;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    /**
     * May be NaN; the value was already added to animation delays during fromJson when it was
     * positive.
     */
    public double getFadeCurve() {
        return fadeCurve;
    }

    public int getZGroup() {
        return zGroup;
    }

    /**
     * -1 when the source omitted the value.
     */
    public int getOffsetLeft() {
        return offsetLeft;
    }

    public int getSizeGroup() {
        return sizeGroup;
    }

    public int getPixelX() {
        return pixelX;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isWithUnit() {
        return withUnit;
    }

    /**
     * May be null when the source had no object under that key.
     */
    public JSONObject getExtraJson() {
        return extraJson;
    }

    public float getBottomMargin() {
        return bottomMargin;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Null when no animation array was parsed or when parsing it failed; the list returned is the
     * same object the class holds.
     */
    public List<AnimationParams> getItemList() {
        return itemList;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Reports the hasSkip field, set by fromJson and by overlay keys.
     */
    public boolean isSkippable() {
        return hasSkip;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public void setBannerZone(String bannerZone) {
        this.bannerZone = bannerZone;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFillGap(int fillGap) {
        this.fillGap = fillGap;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPixelX(int pixelX) {
        this.pixelX = pixelX;
    }

    public void setGridUnit(int gridUnit) {
        this.gridUnit = gridUnit;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    public void setOffsetGap(int offsetGap) {
        this.offsetGap = offsetGap;
    }

    public void setJumpLevel(int jumpLevel) {
        this.jumpLevel = jumpLevel;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setYPos(int yPos) {
        this.yPos = yPos;
    }

    public void setKernMargin(int kernMargin) {
        this.kernMargin = kernMargin;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setIconAsset(String iconAsset) {
        this.iconAsset = iconAsset;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setBadgeMode(int badgeMode) {
        this.badgeMode = badgeMode;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public void setResourceVersion(String resourceVersion) {
        this.resourceVersion = resourceVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setSizeGroup(int sizeGroup) {
        this.sizeGroup = sizeGroup;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setYMargin(int yMargin) {
        this.yMargin = yMargin;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setImageBase(String imageBase) {
        this.imageBase = imageBase;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public void setUrlText(String urlText) {
        this.urlText = urlText;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setNavFlags(int navFlags) {
        this.navFlags = navFlags;
    }

    public void setPlacementFlag(String placementFlag) {
        this.placementFlag = placementFlag;
    }

    public void setJointName(String jointName) {
        this.jointName = jointName;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setYRoute(int yRoute) {
        this.yRoute = yRoute;
    }

    public void setZGroup(int zGroup) {
        this.zGroup = zGroup;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSortRank(int sortRank) {
        this.sortRank = sortRank;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setUnitScale(float unitScale) {
        this.unitScale = unitScale;
    }

    public void setJoinRank(int joinRank) {
        this.joinRank = joinRank;
    }

    public void setJsUrl(String jsUrl) {
        this.jsUrl = jsUrl;
    }

    public void setYTouched(boolean yTouched) {
        this.yTouched = yTouched;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setNormalScale(double normalScale) {
        this.normalScale = normalScale;
    }

    public void setWithUnit(boolean withUnit) {
        this.withUnit = withUnit;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setCenterAlign(boolean centerAlign) {
        this.centerAlign = centerAlign;
    }

    public void setFixedPosition(boolean fixedPosition) {
        this.fixedPosition = fixedPosition;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setSeqFrame(int seqFrame) {
        this.seqFrame = seqFrame;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setCrossScroll(boolean crossScroll) {
        this.crossScroll = crossScroll;
    }

    public void setDensity(double density) {
        this.density = density;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setGalleryUrl(String galleryUrl) {
        this.galleryUrl = galleryUrl;
    }

    public void setPlayAmount(double playAmount) {
        this.playAmount = playAmount;
    }

    /**
     * Changing this after fromJson does not affect delays already stored in itemList; the shift is
     * applied only while parsing.
     */
    public void setFadeCurve(double fadeCurve) {
        this.fadeCurve = fadeCurve;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setYNorm(double yNorm) {
        this.yNorm = yNorm;
    }

    public void setBlockClick(boolean blockClick) {
        this.blockClick = blockClick;
    }

    public void setYieldable(boolean yieldable) {
        this.yieldable = yieldable;
    }

    public void setHasSkip(boolean hasSkip) {
        this.hasSkip = hasSkip;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public void setWidgetJson(JSONObject widgetJson) {
        this.widgetJson = widgetJson;
    }

    public void setHeaderJson(JSONObject headerJson) {
        this.headerJson = headerJson;
    }

    public void setPayloadJson(JSONObject payloadJson) {
        this.payloadJson = payloadJson;
    }

    /**
     * Stores the given list reference; later changes to that list are visible through
     * getKeywordList.
     */
    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public boolean isHideProgress() {
        return hideProgress;
    }

    public void setHideProgress(boolean hideProgress) {
        this.hideProgress = hideProgress;
    }

    public void setQuickCount(int quickCount) {
        this.quickCount = quickCount;
    }

    public void setNetworkWeight(double networkWeight) {
        this.networkWeight = networkWeight;
    }

    public void setAdLabel(String adLabel) {
        this.adLabel = adLabel;
    }

    public void setVerticalFactor(float verticalFactor) {
        this.verticalFactor = verticalFactor;
    }

    /**
     * Stores the reference as given; getNegativeItemOffset iterates whatever list is stored here.
     */
    public void setItemList(List<AnimationParams> itemList) {
        this.itemList = itemList;
    }

    /**
     * Setting -1 restores the "not set" marker that the field starts with.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Overlays values from object onto target key by key: a hash switch maps each key to a field
     * index, and a second switch applies the value with the matching opt* read. Keys that match no
     * entry are ignored.
     */
    private void fillFromJson(adStates target, JSONObject object) {
        // A null target or object makes the call a no-op, which is what makes applyHeaderJson and
        // applyWidgetJson safe to call when the stored JSON is null.
        if (target != null && object != null) {
            // Every key is visited once; when two keys map to the same field, the one iterated
            // later wins.
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Resolve the key to a field index by its hash, then apply the value below
                int fieldIndex = 21;
                // Breaking out of this labelled block skips the -1 fallback at its end, so only a
                // confirmed match keeps its index.
                lookup: {
                    // Switching on hashCode narrows the choice cheaply, and the equals check
                    // inside each case rejects other strings that share the same hash.
                    switch (key.hashCode()) {
                        // Example: a key with this hash that equals the decoded string gets index
                        // 14, which sets yieldable; a colliding key that fails equals reaches the
                        // -1 fallback and is ignored.
                        case -2067713583:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 178))) {
                                fieldIndex = 14;
                                break lookup;
                            }
                            break;
                        case -1965619659:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 165))) {
                                fieldIndex = 2;
                                break lookup;
                            }
                            break;
                        case -1912831834:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 152))) {
                                fieldIndex = 64;
                                break lookup;
                            }
                            break;
                        case -1885934767:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 184))) {
                                fieldIndex = 8;
                                break lookup;
                            }
                            break;
                        case -1822062213:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 106))) {
                                fieldIndex = 33;
                                break lookup;
                            }
                            break;
                        case -1821293778:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 214))) {
                                fieldIndex = 0;
                                break lookup;
                            }
                            break;
                        case -1813937113:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 80))) {
                                fieldIndex = 38;
                                break lookup;
                            }
                            break;
                        case -1578250488:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 36))) {
                                fieldIndex = 15;
                                break lookup;
                            }
                            break;
                        case -1501175880:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 76))) {
                                fieldIndex = 29;
                                break lookup;
                            }
                            break;
                        case -1422965251:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 26))) {
                                fieldIndex = 1;
                                break lookup;
                            }
                            break;
                        case -1383228885:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 148))) {
                                fieldIndex = 57;
                                break lookup;
                            }
                            break;
                        case -1224696685:
                            // The index is assigned before the equals check here; on a mismatch
                            // the plain break leaves the switch and the fallback overwrites it
                            // with -1, so nothing is applied.
                            fieldIndex = 4;
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 86))) {
                                break lookup;
                            }
                            break;
                        case -1221029593:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 45))) {
                                fieldIndex = 23;
                                break lookup;
                            }
                            break;
                        case -1065511464:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 130))) {
                                fieldIndex = 5;
                                break lookup;
                            }
                            break;
                        case -1063257157:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 67))) {
                                fieldIndex = 58;
                                break lookup;
                            }
                            break;
                        case -1046708884:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 173))) {
                                fieldIndex = 26;
                                break lookup;
                            }
                            break;
                        case -1044792121:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 136))) {
                                fieldIndex = 48;
                                break lookup;
                            }
                            break;
                        case -1019884910:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 59))) {
                                fieldIndex = 44;
                                break lookup;
                            }
                            break;
                        case -1005195314:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 4))) {
                                fieldIndex = 65;
                                break lookup;
                            }
                            break;
                        case -962590849:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 1))) {
                                fieldIndex = 59;
                                break lookup;
                            }
                            break;
                        case -912366651:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 215))) {
                                fieldIndex = 50;
                                break lookup;
                            }
                            break;
                        case -848877971:
                            // Same pattern as above: assigned first, then discarded by the -1
                            // fallback if equals fails.
                            fieldIndex = 63;
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 203))) {
                                break lookup;
                            }
                            break;
                        case -836058546:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 195))) {
                                fieldIndex = 43;
                                break lookup;
                            }
                            break;
                        case -734428249:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 69))) {
                                fieldIndex = 37;
                                break lookup;
                            }
                            break;
                        case -731417480:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 154))) {
                                fieldIndex = 61;
                                break lookup;
                            }
                            break;
                        case -709393864:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 193))) {
                                fieldIndex = 20;
                                break lookup;
                            }
                            break;
                        case -515807685:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 62))) {
                                fieldIndex = 34;
                                break lookup;
                            }
                            break;
                        case -321658193:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 86))) {
                                fieldIndex = 53;
                                break lookup;
                            }
                            break;
                        case -295409451:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 101))) {
                                fieldIndex = 42;
                                break lookup;
                            }
                            break;
                        case -289173127:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 63))) {
                                fieldIndex = 49;
                                break lookup;
                            }
                            break;
                        case -204859874:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 67))) {
                                fieldIndex = 7;
                                break lookup;
                            }
                            break;
                        case -191748762:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 49))) {
                                fieldIndex = 67;
                                break lookup;
                            }
                            break;
                        case -148259282:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 63))) {
                                fieldIndex = 41;
                                break lookup;
                            }
                            break;
                        case -51738487:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 255))) {
                                fieldIndex = 12;
                                break lookup;
                            }
                            break;
                        case 115029:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 138))) {
                                fieldIndex = 56;
                                break lookup;
                            }
                            break;
                        case 3076010:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 46))) {
                                fieldIndex = 45;
                                break lookup;
                            }
                            break;
                        case 3317767:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 59))) {
                                fieldIndex = 54;
                                break lookup;
                            }
                            break;
                        case 3327652:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 247))) {
                                fieldIndex = 60;
                                break lookup;
                            }
                            break;
                        case 90130308:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 46))) {
                                fieldIndex = 31;
                                break lookup;
                            }
                            break;
                        case 92903173:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 165))) {
                                fieldIndex = 40;
                                break lookup;
                            }
                            break;
                        case 94842723:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 189))) {
                                fieldIndex = 6;
                                break lookup;
                            }
                            break;
                        case 108511772:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 56))) {
                                fieldIndex = 55;
                                break lookup;
                            }
                            break;
                        case 113126854:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 190))) {
                                fieldIndex = 22;
                                break lookup;
                            }
                            break;
                        case 164611121:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 164))) {
                                // No index is assigned in this case, so the initial 21 stands and
                                // the value goes to setNormalScale.
                                break lookup;
                            }
                            break;
                        case 202355100:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 142))) {
                                fieldIndex = 28;
                                break lookup;
                            }
                            break;
                        case 247204452:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 165))) {
                                fieldIndex = 51;
                                break lookup;
                            }
                            break;
                        case 302841174:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 247))) {
                                fieldIndex = 66;
                                break lookup;
                            }
                            break;
                        case 365601008:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 59))) {
                                fieldIndex = 27;
                                break lookup;
                            }
                            break;
                        case 428975654:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 177))) {
                                fieldIndex = 19;
                                break lookup;
                            }
                            break;
                        case 439444041:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 189))) {
                                fieldIndex = 62;
                                break lookup;
                            }
                            break;
                        case 713848971:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 206))) {
                                fieldIndex = 30;
                                break lookup;
                            }
                            break;
                        case 722830999:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 161))) {
                                fieldIndex = 9;
                                break lookup;
                            }
                            break;
                        case 737768677:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 227))) {
                                fieldIndex = 10;
                                break lookup;
                            }
                            break;
                        case 747804969:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 47))) {
                                fieldIndex = 39;
                                break lookup;
                            }
                            break;
                        case 791643104:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 205))) {
                                fieldIndex = 36;
                                break lookup;
                            }
                            break;
                        case 975087886:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 114))) {
                                fieldIndex = 47;
                                break lookup;
                            }
                            break;
                        case 1110826708:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 18))) {
                                fieldIndex = 18;
                                break lookup;
                            }
                            break;
                        case 1122368895:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 191))) {
                                fieldIndex = 16;
                                break lookup;
                            }
                            break;
                        case 1188229042:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 241))) {
                                fieldIndex = 32;
                                break lookup;
                            }
                            break;
                        case 1332036739:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 123))) {
                                fieldIndex = 13;
                                break lookup;
                            }
                            break;
                        case 1332055696:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 107))) {
                                fieldIndex = 17;
                                break lookup;
                            }
                            break;
                        case 1349188574:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 219))) {
                                fieldIndex = 24;
                                break lookup;
                            }
                            break;
                        case 1360828714:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 189))) {
                                fieldIndex = 3;
                                break lookup;
                            }
                            break;
                        case 1490178922:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 81))) {
                                fieldIndex = 11;
                                break lookup;
                            }
                            break;
                        case 1761274325:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 201))) {
                                fieldIndex = 52;
                                break lookup;
                            }
                            break;
                        case 1824903757:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 93))) {
                                fieldIndex = 25;
                                break lookup;
                            }
                            break;
                        case 1970934485:
                            if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 152))) {
                                fieldIndex = 46;
                                break lookup;
                            }
                            break;
                        case 2111078717:
                            if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 183))) {
                                fieldIndex = 35;
                                break lookup;
                            }
                            break;
                        // An unknown hash falls through to the fallback below.
                        default:
                            break;
                    }
                    // Reached by every unmatched key, whether from an unknown hash or from a
                    // failed equals check, and marks it as ignored.
                    fieldIndex = -1;
                }
                // Applies the value for the resolved index; each branch ends with continue, which
                // moves straight on to the next key.
                switch (fieldIndex) {
                    case 0:
                        // optBoolean without a fallback gives false for values that are neither
                        // booleans nor "true"/"false" strings.
                        target.setCrossScroll(object.optBoolean(key));
                        continue;
                    case 1:
                        // String branches use optString without a fallback, so a JSON null or a
                        // missing value becomes the empty string rather than keeping the previous
                        // field value.
                        target.setPlaceholder(object.optString(key));
                        continue;
                    case 2:
                        target.setDescription(object.optString(key));
                        continue;
                    case 3:
                        target.setButtonText(object.optString(key));
                        continue;
                    case 4:
                        target.setGalleryUrl(object.optString(key));
                        continue;
                    case 5:
                        target.setDescriptionText(object.optString(key));
                        continue;
                    case 6:
                        target.setQueryText(object.optString(key));
                        continue;
                    case 7:
                        target.setKindName(object.optString(key));
                        continue;
                    case 8:
                        target.setExtraText(object.optString(key));
                        continue;
                    case 9:
                        target.setUrlText(object.optString(key));
                        continue;
                    case 10:
                        target.setTitleText(object.optString(key));
                        continue;
                    case 11:
                        target.setBannerZone(object.optString(key));
                        continue;
                    case 12:
                        target.setBackgroundColor(object.optString(key));
                        continue;
                    case 13:
                        target.setInfoText(object.optString(key));
                        continue;
                    case 14:
                        // The explicit false fallback matches the plain optBoolean used in the
                        // other boolean branches.
                        target.setYieldable(object.optBoolean(key, false));
                        continue;
                    case 15:
                        target.setIconAsset(object.optString(key));
                        continue;
                    case 16:
                        {
                            // The nested object fills four fields at once; a non-object value
                            // skips all four and leaves their previous values in place.
                            JSONObject metaObject = object.optJSONObject(key);
                            if (metaObject != null) {
                                // Each inner read falls back to 0 or 0.0, so a partial nested
                                // object resets the missing fields.
                                target.setFrameRate(metaObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 209), 0));
                                target.setIndex(metaObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 12), 0));
                                target.setPlayAmount(metaObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 107),
                                        0.0));
                                target.setDensity(metaObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 220),
                                        0.0));
                            }
                            continue;
                        }
                    case 17:
                        target.setMarkup(object.optString(key));
                        continue;
                    case 18:
                        target.setKeyword(object.optString(key));
                        continue;
                    case 19:
                        target.setJumpTarget(object.optString(key));
                        continue;
                    case 20:
                        // A non-numeric value yields NaN here; unlike fromJson, this does not
                        // shift any stored animation delays.
                        target.setFadeCurve(object.optDouble(key));
                        continue;
                    case 21:
                        // Reached through the key that keeps the initial index 21.
                        target.setNormalScale(object.optDouble(key));
                        continue;
                    case 22:
                        // Float branches cast optDouble's result, so a non-numeric value becomes
                        // NaN instead of 0.
                        target.setQuality((float) object.optDouble(key));
                        continue;
                    case 23:
                        target.setMargin((float) object.optDouble(key));
                        continue;
                    case 24:
                        target.setVerticalFactor((float) object.optDouble(key));
                        continue;
                    case 25:
                        target.setScale((float) object.optDouble(key));
                        continue;
                    case 26:
                        target.setCenterAlign(object.optBoolean(key));
                        continue;
                    case 27:
                        target.setBottomMargin((float) object.optDouble(key));
                        continue;
                    case 28:
                        target.setXOffset((float) object.optDouble(key));
                        continue;
                    case 29:
                        target.setUnitScale((float) object.optDouble(key));
                        continue;
                    case 30:
                        target.setElevation((float) object.optDouble(key));
                        continue;
                    case 31:
                        target.setVolume((float) object.optDouble(key));
                        continue;
                    case 32:
                        target.setHasSkip(object.optBoolean(key));
                        continue;
                    case 33:
                        // Integer branches give 0 for non-numeric values and truncate decimals, so
                        // 4.7 gives 4.
                        target.setSeqFrame(object.optInt(key));
                        continue;
                    case 34:
                        // No 1.2 fallback here; a non-numeric value yields NaN.
                        target.setYNorm(object.optDouble(key));
                        continue;
                    case 35:
                        target.setNavFlags(object.optInt(key));
                        continue;
                    case 36:
                        target.setBlockClick(object.optBoolean(key));
                        continue;
                    case 37:
                        target.setSwitchMode(object.optInt(key));
                        continue;
                    case 38:
                        target.setLoop(object.optBoolean(key));
                        continue;
                    case 39:
                        target.setUnitCount(object.optInt(key));
                        continue;
                    case 40:
                        target.setAppName(object.optString(key));
                        continue;
                    case 41:
                        target.setDebugEnabled(object.optBoolean(key));
                        continue;
                    case 42:
                        target.setFullScreen(object.optBoolean(key));
                        continue;
                    case 43:
                        target.setTouchable(object.optBoolean(key));
                        continue;
                    case 44:
                        target.setYTouched(object.optBoolean(key));
                        continue;
                    case 45:
                        target.setResourceVersion(object.optString(key));
                        continue;
                    case 46:
                        target.setYRoute(object.optInt(key));
                        continue;
                    case 47:
                        target.setZGroup(object.optInt(key));
                        continue;
                    case 48:
                        target.setYMargin(object.optInt(key));
                        continue;
                    case 49:
                        target.setMinHeight(object.optInt(key));
                        continue;
                    case 50:
                        target.setZoom(object.optInt(key));
                        continue;
                    case 51:
                        target.setDismissable(object.optBoolean(key));
                        continue;
                    case 52:
                        target.setJoinRank(object.optInt(key));
                        continue;
                    case 53:
                        target.setPageType(object.optInt(key));
                        continue;
                    case 54:
                        target.setSortRank(object.optInt(key));
                        continue;
                    case 55:
                        target.setMaxBitrate(object.optInt(key));
                        continue;
                    case 56:
                        target.setNodeId(object.optInt(key));
                        continue;
                    case 57:
                        target.setJumpLevel(object.optInt(key));
                        continue;
                    case 58:
                        target.setImageBase(object.optString(key));
                        continue;
                    case 59:
                        target.setPageCode(object.optString(key));
                        continue;
                    case 60:
                        target.setHideProgress(object.optBoolean(key));
                        continue;
                    case 61:
                        target.setOffsetGap(object.optInt(key));
                        continue;
                    case 62:
                        target.setFillGap(object.optInt(key));
                        continue;
                    case 63:
                        target.setSourceType(object.optInt(key));
                        continue;
                    case 64:
                        target.setOrigin(object.optString(key));
                        continue;
                    case 65:
                        // The key is present at this point, so optLong gives the parsed number, or
                        // 0 for a non-numeric value; it never restores -1.
                        target.setStartTime(object.optLong(key));
                        continue;
                    case 66:
                        // Two different keys resolve to indexes 66 and 67, and both set autoPlay;
                        // if both are present, the later key in iteration order decides the value.
                        target.setAutoPlay(object.optBoolean(key));
                        continue;
                    case 67:
                        target.setAutoPlay(object.optBoolean(key));
                        continue;
                    default:
                        // Index -1 and any index without a branch skip the key and leave the
                        // target unchanged.
                        continue;
                }
            }
        }
    }
}
