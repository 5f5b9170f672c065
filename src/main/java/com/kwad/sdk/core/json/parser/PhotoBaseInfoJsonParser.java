/*
 * Maps PhotoInfo.BaseInfo to and from a JSONObject under keys built at run time by decodeString
 * calls. parseJson and toJson only cast the model and forward it to the static read and write
 * helpers. Reading copies the id, counts, times, text fields, two size ints, a content type and a
 * toolbar flag, and replaces JSON null text with an empty string. Writing skips each field still
 * at its zero, false or empty value, except the two watermark fields, which are always emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.stringcodec.runtime.support.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readBaseInfo((PhotoInfo.BaseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeBaseInfo((PhotoInfo.BaseInfo) model, json);
    }

    /**
     * A null object returns at once and leaves every field as it was.
     */
    private static void readBaseInfo(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        baseInfo.photoId = json.optLong(StringDecoder.decodeString(new byte[]{}, 231));
        // A JSON null reads back from optString as the text "null". Mapping it to an empty string
        // keeps that placeholder out of the field, and the same pattern repeats for each text
        // field below.
        baseInfo.sdkExtraData = json.optString(StringDecoder.decodeString(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = json.optString(StringDecodeKt.decodeString(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(baseInfo.title)) {
            baseInfo.title = "";
        }
        baseInfo.photoDescribeSize = json.optInt(StringDecoder.decodeString(new byte[]{}, 31));
        baseInfo.photoTitleSize = json.optInt(StringDecoder.decodeString(new byte[]{}, 215));
        baseInfo.shareUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
            baseInfo.shareUrl = "";
        }
        // Unlike the other numbers, the watermark position and duration take a decoded default
        // when the key is missing or not numeric. Each default is a decoded string parsed with the
        // Integer or Long constructor, which throws NumberFormatException if that text is not a
        // number.
        baseInfo.waterMarkPosition = json.optInt(StringDecoder.decodeString(new byte[]{}, 219), new Integer(StringDecoder.decodeString(new byte[]{}, 193)).intValue());
        baseInfo.waterMarkShowDuration = json.optLong(StringDecoder.decodeString(new byte[]{}, 99), new Long(StringDecodeKt.decodeString(new byte[]{}, 65)).longValue());
        baseInfo.recoExt = json.optString(StringDecoder.decodeString(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
            baseInfo.recoExt = "";
        }
        // The counts and times default to 0 when their keys are absent.
        baseInfo.likeCount = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 244));
        baseInfo.commentCount = json.optLong(StringDecoder.decodeString(new byte[]{}, 209));
        baseInfo.viewCount = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 32));
        baseInfo.createTime = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 188));
        baseInfo.videoDesc = json.optString(StringDecodeKt.decodeString(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 190));
        baseInfo.videoUrlCacheTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 118));
        baseInfo.contentSourceType = json.optInt(StringDecoder.decodeString(new byte[]{}, 199));
        // optBoolean gives false when the key is missing.
        baseInfo.toolbarDisable = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 167));
    }

    /**
     * A null argument yields a fresh object; otherwise keys are added to the caller's object,
     * which is then returned.
     */
    private static JSONObject writeBaseInfo(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // 0 is treated as unset, so a photo id of 0 never appears in the output. The other numeric
        // fields below follow the same rule.
        if (baseInfo.photoId != 0) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 131), baseInfo.photoId);
        }
        String sdkExtraData = baseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 102), baseInfo.sdkExtraData);
        }
        String title = baseInfo.title;
        if (title != null && !title.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 206), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 230), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 2), baseInfo.photoTitleSize);
        }
        String shareUrl = baseInfo.shareUrl;
        if (shareUrl != null && !shareUrl.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 214), baseInfo.shareUrl);
        }
        // Both watermark values are written with no check, so a zero position or duration still
        // appears in the output. On the read side, a missing key gives a decoded default rather
        // than 0.
        JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 170), baseInfo.waterMarkPosition);
        JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 99), baseInfo.waterMarkShowDuration);
        String recoExt = baseInfo.recoExt;
        if (recoExt != null && !recoExt.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 207), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 65), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 151), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 93), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 129), baseInfo.createTime);
        }
        String videoDesc = baseInfo.videoDesc;
        if (videoDesc != null && !videoDesc.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 171), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 106), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 27), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 214), baseInfo.contentSourceType);
        }
        // The flag is written only when true; false is left out.
        if (baseInfo.toolbarDisable) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 113), baseInfo.toolbarDisable);
        }
        return json;
    }
}
