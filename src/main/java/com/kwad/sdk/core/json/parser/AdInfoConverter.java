/*
 * Converts an AdInfo model to and from an org.json JSONObject through the two JsonParser2 entry
 * points, each of which casts the generic JsonModel to AdInfo and hands off to a static helper.
 * Parsing gives every nested model a fresh instance that parses its own sub-object, and reads
 * scalar fields with the opt* getters so absent keys fall back to zero, false or empty.
 * Serializing writes nested models unconditionally through JsonUtils.putModel and writes scalars
 * only when they differ from those same defaults. The result is that a parse of the written output
 * restores the same values. Every JSON key is the string returned by a decodeString call at the
 * point of use, and the converter itself holds no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdBannerInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo;
import com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo;
import com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo;
import com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads an {@link AdInfo} from JSON and writes it back, leaving out empty values.
 */
public final class AdInfoConverter implements JsonParser2 {
    /**
     * Casts to AdInfo before parsing, so passing any other JsonModel subtype fails with a
     * ClassCastException rather than being ignored.
     */
    @Override
    public final void parseJson32(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseAdInfo((AdInfo) jsonModel, jsonObject);
    }

    /**
     * Returns whatever buildJson produces, which is the caller's object when one is passed and a
     * new one otherwise.
     */
    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((AdInfo) jsonModel, jsonObject);
    }

    /**
     * A null source returns at once and leaves every field of obj as it was. Otherwise each nested
     * model is replaced by a new instance before it parses, so nested state from an earlier parse
     * is never merged with the new data. The instance receives optJSONObject's result, which is
     * null when the key is absent or not an object.
     */
    private static void parseAdInfo(AdInfo obj, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        obj.adBaseInfo = new AdBaseInfo();
        obj.adBaseInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 193)));
        obj.advertiserInfo = new AdvertiserInfo();
        obj.advertiserInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 187)));
        obj.adConversionInfo = new AdConversionInfo();
        obj.adConversionInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 53)));
        obj.adMaterialInfo = new AdMaterialInfo();
        obj.adMaterialInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 51)));
        // The list is always recreated, so a missing or non-array key yields an empty list rather
        // than null or the previous contents.
        obj.adTrackInfoList = new ArrayList<AdTrackInfo>();
        final JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 250));
        if (optJSONArray != null) {
            // One AdTrackInfo is added per array slot, even when optJSONObject returns null for a
            // non-object element, so the list length always equals the array length.
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final AdTrackInfo adTrackInfo = new AdTrackInfo();
                adTrackInfo.parseJson(optJSONArray.optJSONObject(i));
                obj.adTrackInfoList.add(adTrackInfo);
            }
        }
        obj.downloadSafeInfo = new DownloadSafeInfo();
        obj.downloadSafeInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 27)));
        obj.unDownloadConf = new UnDownloadConf();
        obj.unDownloadConf.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 92)));
        // optInt gives 0 for a missing key or a value it cannot convert, so 0 doubles as "not
        // present"; buildJson relies on the same convention.
        obj.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 197));
        obj.progress = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 31));
        // Byte counts are read as long, so values past the int range such as 3000000000 survive;
        // missing keys give 0.
        obj.soFarBytes = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 141));
        obj.totalBytes = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 246));
        // optString gives an empty string for a missing key; the check that follows also turns a
        // value whose text equals JSONObject.NULL.toString(), i.e. "null", into an empty string.
        obj.downloadFilePath = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(obj.downloadFilePath)) {
            obj.downloadFilePath = "";
        }
        obj.downloadId = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(obj.downloadId)) {
            obj.downloadId = "";
        }
        obj.mStartDownloadTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 114));
        // optBoolean defaults to false for a missing or non-boolean value, matching buildJson,
        // which writes these flags only when true.
        obj.isAllowVideoAutoPlay = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 155));
        obj.ksUaPattern = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 65));
        obj.unionMark = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 95));
        obj.adPreloadInfo = new AdPreloadInfo();
        obj.adPreloadInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 133)));
        obj.adSplashInfo = new AdSplashInfo();
        obj.adSplashInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 167)));
        obj.adBannerInfo = new AdBannerInfo();
        obj.adBannerInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 237)));
        obj.adDrawInfo = new AdDrawInfo();
        obj.adDrawInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 122)));
        obj.adStyleInfo = new AdStyleInfo();
        obj.adStyleInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 111)));
        // A second AdStyleInfo instance is filled from a separate key, so the two style objects
        // are independent.
        obj.adStyleInfo2 = new AdStyleInfo();
        obj.adStyleInfo2.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 1)));
        obj.adAggregateInfo = new AdAggregateInfo();
        obj.adAggregateInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 113)));
        obj.adRewardInfo = new AdRewardInfo();
        obj.adRewardInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 40)));
        // Same "null"-to-empty normalization as the other string fields, keeping serverExt
        // non-null after any parse of a non-null source.
        obj.serverExt = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(obj.serverExt)) {
            obj.serverExt = "";
        }
        obj.adStyleConfInfo = new AdStyleConfInfo();
        obj.adStyleConfInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 50)));
        obj.fullScreenVideoInfo = new FullScreenVideoInfo();
        obj.fullScreenVideoInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 76)));
        obj.adFeedInfo = new com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo();
        obj.adFeedInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 63)));
        obj.adInsertScreenInfo = new AdInsertScreenInfo();
        obj.adInsertScreenInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 81)));
        obj.adProductInfo = new AdProductInfo();
        obj.adProductInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 89)));
        // Read with the same zero default as status; buildJson omits it when zero.
        obj.ocpcActionType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 225));
        obj.adMatrixInfo = new AdMatrixInfo();
        obj.adMatrixInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 173)));
        // The last string field gets the same normalization, so trace is never the text "null"
        // after a parse.
        obj.trace = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(obj.trace)) {
            obj.trace = "";
        }
    }

    /**
     * When a target object is supplied, fields are added to it and it is returned, so keys the
     * caller already placed there stay alongside the new ones; a null target gets a new
     * JSONObject.
     */
    private static JSONObject buildJson(final AdInfo adInfo, JSONObject jsonObject) {
        JSONObject jsonObject2;
        if ((jsonObject2 = jsonObject) == null) {
            jsonObject2 = new JSONObject();
        }
        // Nested models go to JsonUtils.putModel with no check here; whether a null model is
        // skipped is decided inside that helper.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 242), adInfo.adBaseInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 229), adInfo.advertiserInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 161), adInfo.adConversionInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 155), adInfo.adMaterialInfo);
        // The whole track list is handed to putValue in one call, rather than one putModel call
        // per element.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 150), adInfo.adTrackInfoList);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 0), adInfo.downloadSafeInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 211), adInfo.unDownloadConf);
        // Numbers are written only when nonzero. Example: status 3 is written and parses back as
        // 3; status 0 is left out and optInt restores 0, so either way the value survives a round
        // trip.
        if (adInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 60), adInfo.status);
        }
        if (adInfo.progress != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 188), adInfo.progress);
        }
        // The test is != 0, so negative byte counts are still written; only exactly zero is left
        // out.
        if (adInfo.soFarBytes != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 68), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 201), adInfo.totalBytes);
        }
        // Null and empty strings are both left out. A null path therefore comes back as an empty
        // string after a write-then-parse cycle, because optString defaults to empty.
        if (adInfo.downloadFilePath != null && !adInfo.downloadFilePath.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 47), adInfo.downloadFilePath);
        }
        if (adInfo.downloadId != null && !adInfo.downloadId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 82), adInfo.downloadId);
        }
        if (adInfo.mStartDownloadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 82), adInfo.mStartDownloadTime);
        }
        // Flags are written only when true; a false flag is omitted and optBoolean restores false
        // on parse.
        if (adInfo.isAllowVideoAutoPlay) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 16), adInfo.isAllowVideoAutoPlay);
        }
        if (adInfo.ksUaPattern) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 88), adInfo.ksUaPattern);
        }
        if (adInfo.unionMark) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 194), adInfo.unionMark);
        }
        // The remaining nested models follow the same unconditional putModel pattern as the first
        // group.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 23), adInfo.adPreloadInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 124), adInfo.adSplashInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 247), adInfo.adBannerInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 84), adInfo.adDrawInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 197), adInfo.adStyleInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 94), adInfo.adStyleInfo2);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 129), adInfo.adAggregateInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 178), adInfo.adRewardInfo);
        // serverExt follows the same null-or-empty skip as the download strings.
        if (adInfo.serverExt != null && !adInfo.serverExt.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 244), adInfo.serverExt);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 142), adInfo.adStyleConfInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 199), adInfo.fullScreenVideoInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 226), adInfo.adFeedInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 186), adInfo.adInsertScreenInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 138), adInfo.adProductInfo);
        // ocpcActionType is written only when nonzero, matching the optInt default used when it is
        // parsed back.
        if (adInfo.ocpcActionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 96), adInfo.ocpcActionType);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject2, StringDecodeKt.decodeString(new byte[]{}, 218), adInfo.adMatrixInfo);
        // The final string uses the same skip, so an empty trace produces no key at all.
        if (adInfo.trace != null && !adInfo.trace.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject2, NativeStringDecoder.decodeString(new byte[]{}, 64), adInfo.trace);
        }
        // Returns the filled object, which is the same instance the caller passed when it was
        // non-null.
        return jsonObject2;
    }
}
