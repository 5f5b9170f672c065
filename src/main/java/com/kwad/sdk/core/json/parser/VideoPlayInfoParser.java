/*
 * Converts the playback statistics of a video ad between a model and a JSONObject. It covers
 * watch, pause and played times, duration, play count, URL, identifiers, log extra data, ad style
 * and ad type. parseJson casts the model and runs parseFields, and toJson casts it and runs
 * writeFields. Keys come from run-time decoder calls, and each field is handled on its own, so
 * order doesn't matter. Zero numbers and empty strings are treated as unset on write, and absent
 * keys read back as those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class VideoPlayInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Passing a model of any other class fails with ClassCastException at this cast.
        parseFields((com.kwad.components.core.video.stats.VideoStats.VideoPlayInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.video.stats.VideoStats.VideoPlayInfo) model, jSONObject);
    }

    /**
     * A null target is replaced by a new object, which is returned. Each field adds its key only
     * when it is non-zero or a non-empty string.
     */
    private static JSONObject writeFields(com.kwad.components.core.video.stats.VideoStats.VideoPlayInfo playInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The time fields are longs. A play with 0 watch time, for example, emits no watch key at
        // all.
        long j = playInfo.watchTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 131), j);
        }
        long j2 = playInfo.pauseTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 125), j2);
        }
        long j3 = playInfo.playedTime;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 48), j3);
        }
        long j4 = playInfo.videoDuration;
        if (j4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 168), j4);
        }
        // playCount is an int, and a count of 0 is left out.
        int i = playInfo.playCount;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 234), i);
        }
        String str = playInfo.videoUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 254), playInfo.videoUrl);
        }
        // llsid, creativeId and extraId are longs that follow the same rule, so an identifier of 0
        // is never written.
        long j5 = playInfo.llsid;
        if (j5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 223), j5);
        }
        long j6 = playInfo.creativeId;
        if (j6 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 90), j6);
        }
        long j7 = playInfo.extraId;
        if (j7 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 169), j7);
        }
        String str2 = playInfo.logExtra;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 189), playInfo.logExtra);
        }
        int i2 = playInfo.adStyle;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 72), i2);
        }
        int i3 = playInfo.adType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 99), i3);
        }
        return jSONObject;
    }

    /**
     * A null input returns without changing the model. Otherwise every field is overwritten, so
     * missing keys reset the fields to 0 or "".
     */
    private static void parseFields(com.kwad.components.core.video.stats.VideoStats.VideoPlayInfo playInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playInfo.watchTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 158));
        playInfo.pauseTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 3));
        playInfo.playedTime = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 61));
        playInfo.videoDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 87));
        // optInt gives 0 for an absent or non-numeric play count.
        playInfo.playCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 25));
        playInfo.videoUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 238));
        // optString returns "null" for a JSON null, and it is cleared to "" here so the writer
        // skips it.
        if (JSONObject.NULL.toString().equals(playInfo.videoUrl)) {
            playInfo.videoUrl = "";
        }
        playInfo.llsid = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 145));
        playInfo.creativeId = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 24));
        playInfo.extraId = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 73));
        playInfo.logExtra = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(playInfo.logExtra)) {
            playInfo.logExtra = "";
        }
        // adStyle and adType default to 0 when absent, the same value the writer leaves out.
        playInfo.adStyle = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 36));
        playInfo.adType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 216));
    }
}
