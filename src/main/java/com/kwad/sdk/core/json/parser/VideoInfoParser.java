/*
 * Converts the video details of a photo between a model and a JSONObject: URL, manifest, first
 * frame, duration, size, width, height and four placement ratios. parseJson and toJson cast the
 * model and hand off to parseFields and writeFields, and the keys come from decoder calls. Strings
 * and whole numbers are dropped on write when they are empty or zero. The width and height ratios
 * differ from the other fields when read: a missing value falls back to a default number parsed
 * from a decoded string instead of 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((PhotoInfo.VideoInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((PhotoInfo.VideoInfo) model, jSONObject);
    }

    /**
     * A null target is replaced by a new object, which is returned. Strings are written only when
     * they are non-null and non-empty.
     */
    private static JSONObject writeFields(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = videoInfo.videoUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 58), videoInfo.videoUrl);
        }
        String str2 = videoInfo.manifest;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 191), videoInfo.manifest);
        }
        String str3 = videoInfo.firstFrame;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 174), videoInfo.firstFrame);
        }
        // duration is a long, while size, width and height are ints. In every case 0 means unset
        // and no key is added.
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 101), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 91), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 242), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 128), videoInfo.height);
        }
        // The ratios are compared exactly with 0.0, so any other value, including a negative one,
        // is written.
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 151), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 116), videoInfo.topRatio);
        }
        // widthRatio and heightRatio are always written, even when zero
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 42), videoInfo.widthRatio);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 53), videoInfo.heightRatio);
        return jSONObject;
    }

    /**
     * A null input leaves the model as it is. Otherwise every field is replaced, and strings that
     * read as "null" are cleared to "".
     */
    private static void parseFields(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoInfo.videoUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        videoInfo.duration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 227));
        // size, width and height use optInt, so an absent or unreadable value becomes 0.
        videoInfo.size = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 178));
        videoInfo.width = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 61));
        videoInfo.height = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 9));
        // The one-argument optDouble returns NaN, not 0, when the key is absent. A missing left or
        // top ratio therefore leaves NaN in the model.
        videoInfo.leftRatio = jSONObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 91));
        videoInfo.topRatio = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 190));
        // The fallback is built by parsing a decoded string with new Double(String) on each call.
        // If that text is not numeric, it throws NumberFormatException even when the key is
        // present.
        videoInfo.widthRatio = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 195), new Double(StringDecodeKt.decodeString(new byte[]{}, 47)).doubleValue());
        videoInfo.heightRatio = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 74), new Double(NativeStringDecoder.decodeString(new byte[]{}, 18)).doubleValue());
    }
}
