/*
 * Serializes an ImageLoaderInfo's three int counters and its double duration. Reading takes each
 * value with optInt or optDouble. Writing emits only non-zero values into the given JSONObject, or
 * into a new one if none is given. The public overrides cast the JsonModel to ImageLoaderInfo and
 * forward to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ImageLoaderInfoSerializer implements JsonParser2 {
    private static void fromJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        imageLoaderInfo.totalCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 153));
        imageLoaderInfo.failedCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 206));
        imageLoaderInfo.successCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 36));
        // optDouble returns NaN, not 0.0, when the key is missing or not a number.
        imageLoaderInfo.duration = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 37));
    }

    private static JSONObject toJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A count of 0 is omitted, and optInt reads an absent key back as 0, so zero counts
        // round-trip.
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 83), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 7), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 69), imageLoaderInfo.successCount);
        }
        // NaN compares unequal to 0.0, so a duration read as NaN passes this guard and is handed
        // to putValue. Only an exact 0.0 is omitted.
        if (imageLoaderInfo.duration != 0.0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 168), imageLoaderInfo.duration);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel object, JSONObject json) {
        fromJson((ImageLoaderInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((ImageLoaderInfo) object, json);
    }
}
