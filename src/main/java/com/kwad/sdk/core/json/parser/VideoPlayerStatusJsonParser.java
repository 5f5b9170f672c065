/*
 * Converts a VideoPlayerStatus's player type and player behavior between the model and a
 * JSONObject. The JsonParser2 methods cast to VideoPlayerStatus and delegate to private static
 * overloads. The type is written only when it is nonzero, but the behavior is written every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

// JSON keys are kept encoded and decoded on each access.
public final class VideoPlayerStatusJsonParser implements JsonParser2 {
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((VideoPlayerStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((VideoPlayerStatus) jsonModel, json);
    }

    private static void fillFromJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        // A null source leaves both fields unchanged.
        if (json == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 210));
        // The fallback behavior comes from parsing a decoded string with new Integer. This runs on
        // every call, even when the key is present, and throws NumberFormatException if that
        // string is not a valid integer.
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 41), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 6)).intValue());
    }

    private static JSONObject toJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        // A supplied object is filled in place and returned; null produces a new one.
        if (json == null) {
            json = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 121), videoPlayerStatus.mVideoPlayerType);
        }
        // There is no zero check here, so the behavior key appears in every output, even when its
        // value is 0.
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 87), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }
}
