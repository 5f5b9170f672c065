/*
 * Maps a material feature of an ad (media URLs, photo id, video size and duration, like and
 * comment counts, source and rule id) between a JSONObject and an
 * AdInfo.AdMaterialInfo.MaterialFeature. fromJson and toJson cast the model and delegate to
 * parseFields and writeFields. Every key comes from a decodeString helper. Numbers default to 0
 * and strings to "" when read. On write, every field still at that default is left out, so a round
 * trip keeps the same values without storing defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel obj, JSONObject json) {
        parseFields((AdInfo.AdMaterialInfo.MaterialFeature) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdInfo.AdMaterialInfo.MaterialFeature) obj, json);
    }

    /**
     * When json is null the method returns before any assignment, so no field is reset. Otherwise
     * every field is overwritten, even when its key is absent.
     */
    private static void parseFields(AdInfo.AdMaterialInfo.MaterialFeature obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.featureType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 180));
        obj.materialUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 242));
        // A JSON null comes back from optString as "null"; each string field below gets the same
        // reset to "".
        if (JSONObject.NULL.toString().equals(obj.materialUrl)) {
            obj.materialUrl = "";
        }
        // photoId, likeCount and commentCount use optLong, so values beyond the int range are kept
        // whole; a missing or non-numeric entry gives 0.
        obj.photoId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 163));
        obj.coverUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 106));
        if (JSONObject.NULL.toString().equals(obj.coverUrl)) {
            obj.coverUrl = "";
        }
        obj.videoDuration = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 31));
        obj.firstFrame = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(obj.firstFrame)) {
            obj.firstFrame = "";
        }
        obj.blurBackgroundUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(obj.blurBackgroundUrl)) {
            obj.blurBackgroundUrl = "";
        }
        obj.webpCoverUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(obj.webpCoverUrl)) {
            obj.webpCoverUrl = "";
        }
        // Width and height are plain ints and default to 0 when missing, so 0 can mean either
        // "unknown" or an explicit zero.
        obj.videoWidth = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 120));
        obj.videoHeight = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 37));
        obj.likeCount = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 123));
        obj.commentCount = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 208));
        obj.source = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 214));
        obj.ruleId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(obj.ruleId)) {
            obj.ruleId = "";
        }
    }

    /**
     * obj must be non-null. Fields are written in the same order they are parsed. Only the fields
     * that pass their checks add keys to the JSONObject, which is the caller's or a new one.
     */
    private static JSONObject writeFields(AdInfo.AdMaterialInfo.MaterialFeature obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // int and long fields are written only when non-zero. For example, videoWidth 720 with
        // videoHeight 0 produces a width entry and no height entry.
        if (obj.featureType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 38), obj.featureType);
        }
        // String fields are written only when neither null nor "".
        if (!(obj.materialUrl == null || obj.materialUrl.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 41), obj.materialUrl);
        }
        if (obj.photoId != 0L) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 233), obj.photoId);
        }
        if (!(obj.coverUrl == null || obj.coverUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 191), obj.coverUrl);
        }
        if (obj.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 34), obj.videoDuration);
        }
        if (!(obj.firstFrame == null || obj.firstFrame.equals(""))) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 165), obj.firstFrame);
        }
        if (!(obj.blurBackgroundUrl == null || obj.blurBackgroundUrl.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 120), obj.blurBackgroundUrl);
        }
        if (!(obj.webpCoverUrl == null || obj.webpCoverUrl.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 22), obj.webpCoverUrl);
        }
        if (obj.videoWidth != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 141), obj.videoWidth);
        }
        if (obj.videoHeight != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 214), obj.videoHeight);
        }
        if (obj.likeCount != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 222), obj.likeCount);
        }
        if (obj.commentCount != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 177), obj.commentCount);
        }
        if (obj.source != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 231), obj.source);
        }
        if (!(obj.ruleId == null || obj.ruleId.equals(""))) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 141), obj.ruleId);
        }
        return json;
    }
}
