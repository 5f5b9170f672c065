/*
 * Reads an AdInfo.AdBaseInfo model from a flat JSONObject and writes it back through the
 * JsonParser2 callbacks: parseJson22 fills the model's fields, and toJson22 serializes them. Every
 * key is a string returned by StringDecodeKt.decodeString or NativeStringDecoder.decodeString, not
 * a literal. Reading is lenient: missing or mistyped values fall back to org.json defaults, and
 * JSON nulls in string fields become empty strings. Three nested blocks are handed to
 * MaterialSize, ABParams and H5Config. Writing leaves out most zero, empty and false values, but
 * always emits the image list, image size, cache settings, AB parameters and H5 config.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models; all per-call state lives in the
 * arguments.
 */
public final class AdBaseInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson22(JsonModel jsonModel, JSONObject json) {
        // The cast means jsonModel must be an AdInfo.AdBaseInfo; any other JsonModel subtype fails
        // here with a ClassCastException before any field is touched.
        parseAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson22(JsonModel jsonModel, JSONObject json) {
        // Uses the same cast as parseJson22 and returns whatever buildAdBaseInfoJson returns,
        // which is the caller's json object when one was passed in.
        return buildAdBaseInfoJson((AdInfo.AdBaseInfo) jsonModel, json);
    }

    /**
     * Overwrites the fields of adBaseInfo in place from json, one key at a time, in a fixed order.
     * A runtime exception partway through leaves the earlier fields already assigned and the later
     * ones as they were.
     */
    private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        // A null json leaves every field of the model untouched, including the lists and nested
        // models that are otherwise always replaced below.
        if (json == null) {
            return;
        }
        // optLong and optInt return 0 when the key is absent or its value can't be read as a
        // number. They also coerce numeric strings, so a value of "3.9" read by optInt gives 3.
        adBaseInfo.creativeId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 253));
        adBaseInfo.adSourceType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 135));
        adBaseInfo.liveStreamId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 86));
        // For a JSON null, optString returns JSONObject.NULL.toString(), the text "null", so each
        // string field is compared against it and reset to "". A genuine string value "null" is
        // reset the same way. The same step follows every optString read below.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.roiType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 119));
        adBaseInfo.liveDisplayWatchingCount = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 224));
        adBaseInfo.universeLiveType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 79));
        adBaseInfo.viewCount = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 116));
        adBaseInfo.sdkExtraData = json.optString(StringDecodeKt.decodeString(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = json.optString(StringDecodeKt.decodeString(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = json.optString(StringDecodeKt.decodeString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = json.optString(StringDecodeKt.decodeString(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 219));
        adBaseInfo.adActionDescription = json.optString(StringDecodeKt.decodeString(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 4));
        adBaseInfo.appName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 34));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 162));
        adBaseInfo.appDownloadCountDesc = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = json.optString(StringDecodeKt.decodeString(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 17));
        // Always replaced with a fresh list, so the parsed result never keeps image URLs from an
        // earlier parse, even when the array is absent.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray imageUrls = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 21));
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                // Each element is cast to String: a JSON null or a non-string element throws
                // ClassCastException and stops parsing, with all earlier fields already set. An
                // empty array leaves the list empty.
                adBaseInfo.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        // A new MaterialSize is built before parsing, so appImageSize is non-null after any parse
        // with a non-null json. optJSONObject returns null when the key is absent or not an
        // object, and that null is passed straight to parseJson.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 89)));
        adBaseInfo.appDescription = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 205));
        // The two-argument optInt uses the second argument only when the key is absent or not
        // numeric. That default comes from parsing decoded text with new Integer, which throws
        // NumberFormatException if the text is not a decimal integer.
        adBaseInfo.adCacheSwitch = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 178), new Integer(StringDecodeKt.decodeString(new byte[]{}, 4)).intValue());
        // Same fallback pattern as adCacheSwitch, for a long: the default is the decoded text
        // parsed by new Long. adCacheStrategy and adCacheSize below follow the same pattern with
        // new Integer.
        adBaseInfo.adCacheSecond = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 107), new Long(NativeStringDecoder.decodeString(new byte[]{}, 44)).longValue());
        adBaseInfo.adCacheStrategy = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 125), new Integer(StringDecodeKt.decodeString(new byte[]{}, 24)).intValue());
        adBaseInfo.adCacheSize = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 38), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 230)).intValue());
        adBaseInfo.adRolloutSize = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 136));
        adBaseInfo.skipSecond = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 52));
        adBaseInfo.ecpm = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 141));
        adBaseInfo.videoPlayedNS = json.optString(StringDecodeKt.decodeString(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = json.optString(StringDecodeKt.decodeString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // Assigned before the try so mABParams is never null afterwards. If parsing fails, the
        // field keeps a default ABParams instead of a value from an earlier parse.
        adBaseInfo.mABParams = new ABParams();
        try {
            // The AB parameters arrive as a JSON string, not a nested object. When the key is
            // missing, optString gives "", new JSONObject("") throws JSONException, and the catch
            // leaves the default ABParams in place. Any exception thrown inside ABParams.parseJson
            // is swallowed the same way.
            adBaseInfo.mABParams.parseJson(new JSONObject(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 175))));
        } catch (Exception ignored) {
        }
        adBaseInfo.showUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 48));
        // Same pattern as appImageSize: a new H5Config is always created, then filled from the
        // nested object, or from null when that object is absent.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 217)));
        adBaseInfo.taskType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 120));
        adBaseInfo.campaignType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 145));
        adBaseInfo.itemType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 233));
        adBaseInfo.industryFirstLevelId = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 70));
        // optBoolean returns false when the key is absent. It accepts a JSON boolean or the
        // strings "true" or "false" in any letter case; other values give false.
        adBaseInfo.extraClickReward = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 190));
        adBaseInfo.enableClientProofreadTime = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 211));
    }

    /**
     * Writes the model into json, or into a new object when json is null, and returns that object
     * so callers can chain it. Fields whose value equals the reader's default are mostly left out.
     * For an int read back with optInt, an absent key and a written 0 give the same result.
     */
    private static JSONObject buildAdBaseInfoJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        // Keys already in a caller-supplied json that are not written below stay in the result.
        // Keys that are written replace any existing values.
        JSONObject target = json == null ? new JSONObject() : json;
        // Numeric fields are written only when non-zero. A creativeId of 0 produces no key, and
        // parseAdBaseInfo turns a missing key back into 0.
        if (adBaseInfo.creativeId != 0) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 24), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 162), adBaseInfo.adSourceType);
        }
        String liveStreamId = adBaseInfo.liveStreamId;
        // String fields are written only when non-null and non-empty. A field that parsing reset
        // from "null" to "" is therefore left out, not written as an empty string.
        if (liveStreamId != null && !liveStreamId.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 199), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.roiType != 0) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 105), adBaseInfo.roiType);
        }
        if (adBaseInfo.liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 227), adBaseInfo.liveDisplayWatchingCount);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 32), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 165), adBaseInfo.viewCount);
        }
        String sdkExtraData = adBaseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 138), adBaseInfo.sdkExtraData);
        }
        String adDescription = adBaseInfo.adDescription;
        if (adDescription != null && !adDescription.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 12), adBaseInfo.adDescription);
        }
        String installAppLabel = adBaseInfo.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 83), adBaseInfo.installAppLabel);
        }
        String openAppLabel = adBaseInfo.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 9), adBaseInfo.openAppLabel);
        }
        String adMarkIcon = adBaseInfo.adMarkIcon;
        if (adMarkIcon != null && !adMarkIcon.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 102), adBaseInfo.adMarkIcon);
        }
        String adGrayMarkIcon = adBaseInfo.adGrayMarkIcon;
        if (adGrayMarkIcon != null && !adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 23), adBaseInfo.adGrayMarkIcon);
        }
        String adSourceDescription = adBaseInfo.adSourceDescription;
        if (adSourceDescription != null && !adSourceDescription.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 248), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 81), adBaseInfo.adOperationType);
        }
        String adActionDescription = adBaseInfo.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 157), adBaseInfo.adActionDescription);
        }
        String adActionBarColor = adBaseInfo.adActionBarColor;
        if (adActionBarColor != null && !adActionBarColor.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 228), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 222), adBaseInfo.adShowDuration);
        }
        String appName = adBaseInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 92), adBaseInfo.appName);
        }
        String realAppName = adBaseInfo.realAppName;
        if (realAppName != null && !realAppName.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 154), adBaseInfo.realAppName);
        }
        String appIconUrl = adBaseInfo.appIconUrl;
        if (appIconUrl != null && !appIconUrl.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 142), adBaseInfo.appIconUrl);
        }
        String appPackageName = adBaseInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 157), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 234), adBaseInfo.appScore);
        }
        String appDownloadCountDesc = adBaseInfo.appDownloadCountDesc;
        if (appDownloadCountDesc != null && !appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 69), adBaseInfo.appDownloadCountDesc);
        }
        String appCategory = adBaseInfo.appCategory;
        if (appCategory != null && !appCategory.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 250), adBaseInfo.appCategory);
        }
        String appVersion = adBaseInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 235), adBaseInfo.appVersion);
        }
        String corporationName = adBaseInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 127), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 226), adBaseInfo.packageSize);
        }
        // Written without a check, so the key is present even for an empty list. A null
        // appImageUrl is passed to putValue as null.
        JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 113), adBaseInfo.appImageUrl);
        // appImageSize is delegated to JsonUtils.putJsonModel with no null check here; how a null
        // model is handled depends on that helper.
        JsonUtils.putJsonModel(target, NativeStringDecoder.decodeString(new byte[]{}, 76), adBaseInfo.appImageSize);
        String appDescription = adBaseInfo.appDescription;
        if (appDescription != null && !appDescription.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 188), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 242), adBaseInfo.enableSkipAd);
        }
        // Unlike the other numeric fields, the four cache settings are written even when zero.
        // Their readers use optInt or optLong with a non-zero decoded default, so leaving out a 0
        // would make a later parse return the default instead of 0.
        JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 6), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 116), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 196), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 162), adBaseInfo.adCacheSize);
        if (adBaseInfo.adRolloutSize != 0) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 170), adBaseInfo.adRolloutSize);
        }
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 170), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 255), adBaseInfo.ecpm);
        }
        String videoPlayedNS = adBaseInfo.videoPlayedNS;
        if (videoPlayedNS != null && !videoPlayedNS.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 170), adBaseInfo.videoPlayedNS);
        }
        String videoPlayedNSConfig = adBaseInfo.videoPlayedNSConfig;
        if (videoPlayedNSConfig != null && !videoPlayedNSConfig.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 25), adBaseInfo.videoPlayedNSConfig);
        }
        String productName = adBaseInfo.productName;
        if (productName != null && !productName.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 173), adBaseInfo.productName);
        }
        // Stored as the text of ABParams.toJson(), which matches parseAdBaseInfo reading this
        // block with optString and new JSONObject. mABParams must be non-null here;
        // parseAdBaseInfo always sets it, but a model that was never parsed may not have it.
        JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 237), adBaseInfo.mABParams.toJson().toString());
        String showUrl = adBaseInfo.showUrl;
        if (showUrl != null && !showUrl.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 51), adBaseInfo.showUrl);
        }
        String clickUrl = adBaseInfo.clickUrl;
        if (clickUrl != null && !clickUrl.equals("")) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 247), adBaseInfo.clickUrl);
        }
        String convUrl = adBaseInfo.convUrl;
        if (convUrl != null && !convUrl.equals("")) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 242), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 145), adBaseInfo.adAttributeType);
        }
        // Like appImageSize, the H5 config is always handed to putJsonModel, whatever its
        // contents.
        JsonUtils.putJsonModel(target, StringDecodeKt.decodeString(new byte[]{}, 236), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 233), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 141), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 101), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 184), adBaseInfo.industryFirstLevelId);
        }
        // Booleans are written only when true. A reader using optBoolean gets false for the
        // missing key, so a false value needs no entry.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(target, NativeStringDecoder.decodeString(new byte[]{}, 11), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(target, StringDecodeKt.decodeString(new byte[]{}, 124), adBaseInfo.enableClientProofreadTime);
        }
        // The same object is returned that putValue and putJsonModel filled, either the caller's
        // json or the one created at the top.
        return target;
    }
}
