/*
 * Converts between an AdMatrixInfo.AdDataV2 model and its JSON form for the JsonParser2 interface.
 * The public parseJson and toJson cast the generic JsonModel to AdDataV2 and hand it to one of two
 * private static helpers. Parsing builds a fresh list of TemplateData from one JSON array, then
 * replaces every sub-object field with a new instance that reads its own nested JSON object.
 * Writing puts the list and each sub-object into a JSONObject under keys that are produced at run
 * time by StringDecodeKt.decode or NativeStringDecoder.decode. The converter keeps no state of its
 * own; everything it reads or writes lives on the model and JSON objects passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdDataV2 与 JSON 之间的转换类
 **/
public final class AdDataV2JsonConverter implements JsonParser2 {
    /**
     * Fills every field of adDataV2 from jSONObject. A null jSONObject returns at once and leaves
     * all fields as they were. Otherwise each field is overwritten with a newly built object, so
     * earlier contents of the model are dropped rather than merged with the new data.
     */
    private static void parseAdDataV2(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is created before the array lookup, so a missing key or a non-array value
        // leaves templateDataList empty rather than null or stale.
        adDataV2.templateDataList = new ArrayList();
        // optJSONArray gives null when the key is absent or its value is not an array, which the
        // following check turns into an empty list. The key string comes from the decode call, as
        // every key in this class does.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecodeKt.decode(new byte[]{}, 190));
        if (optJSONArray != null) {
            // Elements are read by index, so the list keeps the array's order. For example, a
            // three-element array yields three TemplateData entries at positions 0, 1 and 2.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                // optJSONObject(i) returns null for an element that is not a JSON object, and that
                // null goes straight to TemplateData.parseJson.
                templateData.parseJson(optJSONArray.optJSONObject(i));
                // The entry is appended whatever parseJson made of its element, so the list always
                // has exactly as many entries as the array has elements.
                adDataV2.templateDataList.add(templateData);
            }
        }
        // From here on every sub-object follows the same two steps: build a fresh instance, then
        // let it parse the nested object under its key. Because the instance exists before
        // parsing, each of these fields is non-null once this method returns, even when the key is
        // missing. In that case optJSONObject yields null, and the null is passed to the
        // sub-object's own parseJson.
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 137)));
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 151)));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 100)));
        // The declared type picks which parseJson runs. halfCardInfo and several later fields use
        // BaseMatrixTemplate, while others use their own AdMatrixInfo subtypes.
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 208)));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 17)));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 38)));
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 178)));
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 207)));
        adDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        adDataV2.drawTKCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 86)));
        // Both adUnionFeedLive fields reuse FeedInfo, so they are parsed with the same rules as
        // feedInfo but from their own keys.
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 234)));
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 106)));
        adDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        adDataV2.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 193)));
        // complianceCardInfo and downloadConfirmCardInfo are plain BaseMatrixTemplate instances
        // and parse no extra fields beyond that type.
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 145)));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 201)));
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 77)));
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 19)));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 197)));
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 217)));
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 111)));
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 165)));
        // The splash play-card and end-card fields have dedicated types, unlike the
        // BaseMatrixTemplate fields around them.
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 12)));
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 254)));
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 121)));
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 227)));
        adDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adDataV2.bannerTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 220)));
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 205)));
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 12)));
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 116)));
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 15)));
        // The reward-video fields get their own AdMatrixInfo types, and each reads the nested
        // object found under its decoded key.
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 15)));
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 116)));
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 71)));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 235)));
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 155)));
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 164)));
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 53)));
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 200)));
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 57)));
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 198)));
        adDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        adDataV2.dynamicAdStyleInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 110)));
        // styleComponentInfo is the last field to be filled. Nothing else runs after it, so a
        // caller sees the model only in its fully replaced state.
        adDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        adDataV2.styleComponentInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 160)));
    }

    /**
     * Writes adDataV2 into jSONObject and returns it. A null target is replaced by a new empty
     * JSONObject. A given target is filled in place, so keys it already holds that are not written
     * here stay as they were.
     */
    private static JSONObject toJsonAdDataV2(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // templateDataList is a list rather than a single JsonModel, so it goes through putValue;
        // every other field below goes through putJsonModel.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 112), adDataV2.templateDataList);
        // Each field is written with no null check of its own. How a field that parsing never set
        // is written is therefore decided by JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 207), adDataV2.bottomBannerInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 179), adDataV2.actionBarInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 121), adDataV2.aggregationCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 245), adDataV2.halfCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 99), adDataV2.endCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 6), adDataV2.interstitialCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 243), adDataV2.feedInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 109), adDataV2.feedTKCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 53), adDataV2.drawTKCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 118), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 212), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 68), adDataV2.nativeAdInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 67), adDataV2.complianceCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 204), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 147), adDataV2.splashInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 75), adDataV2.neoVideoInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 32), adDataV2.fullScreenInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 131), adDataV2.middleTKCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 115), adDataV2.actionBarTKInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 103), adDataV2.topBarTKInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 214), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 25), adDataV2.splashEndCardTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 199), adDataV2.topFloorTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 123), adDataV2.activityMiddlePageInfo);
        // bannerTKInfo, confirmTKInfo and the other template fields that follow are written one
        // call each, in the same field order that parsing uses.
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 3), adDataV2.bannerTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 251), adDataV2.confirmTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 188), adDataV2.playendTKInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 155), adDataV2.activityTKInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 252), adDataV2.neoTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 167), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 219), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 98), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 217), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 159), adDataV2.pushTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 26), adDataV2.splashActionBarInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 77), adDataV2.videoLiveTKInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 60), adDataV2.preLandingPageTKInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 121), adDataV2.installedActivateInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 203), adDataV2.videoImageTKInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decode(new byte[]{}, 45), adDataV2.dynamicAdStyleInfo);
        // JSONObject stores one value per key, so if two writes produce the same key, the later
        // one holds the final value.
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 147), adDataV2.styleComponentInfo);
        // Returns the same instance that was filled, either the caller's object or the one created
        // above, so a caller that passed an object can also ignore the return value.
        return jSONObject;
    }

    /**
     * Casts to AdDataV2 before parsing begins. Passing any other JsonModel subtype throws
     * ClassCastException before any field is touched. The result lands in jsonModel itself, since
     * nothing is returned.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdDataV2((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }

    /**
     * Uses the same cast as parseJson and returns the helper's result. That is the caller's
     * jSONObject when one was given, or a fresh object when it was null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdDataV2((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }
}
