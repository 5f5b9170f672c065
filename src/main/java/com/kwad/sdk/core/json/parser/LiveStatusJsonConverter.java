/*
 * Moves a LiveStatus between its fields and a JSONObject: a status code, user counts, two
 * durations and two display strings. readFields fills each field from its key and turns a JSON
 * null in the display strings into empty text. writeFields puts each field only when it is
 * non-zero or non-empty. parseJson and toJson just cast the model and delegate, keeping no state
 * of their own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.live.LiveStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class LiveStatusJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((LiveStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((LiveStatus) jsonModel, jsonObject);
    }

    private static void readFields(LiveStatus liveStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong give 0 for an absent key, and org.json also converts numeric text, so
        // a value of "42" reads as 42.
        liveStatus.status = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 224));
        // Durations use optLong, so values beyond the int range, such as 3000000000, are kept
        // intact.
        liveStatus.totalWatchingDuration = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 239));
        liveStatus.watchingUserCount = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 199));
        // optString returns empty text for an absent key.
        liveStatus.displayWatchingUserCount = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 90));
        // a JSON null comes back from optString as the text "null"
        if (JSONObject.NULL.toString().equals(liveStatus.displayWatchingUserCount)) {
            liveStatus.displayWatchingUserCount = "";
        }
        liveStatus.liveDuration = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 208));
        liveStatus.likeUserCount = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 247));
        liveStatus.displayLikeUserCount = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(liveStatus.displayLikeUserCount)) {
            liveStatus.displayLikeUserCount = "";
        }
    }

    private static JSONObject writeFields(LiveStatus liveStatus, JSONObject jsonObject) {
        // A null target is replaced by a new JSONObject; a given one is filled in place and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each number is written only if it is non-zero, so a LiveStatus with status 0 and
        // likeUserCount 7 writes the like count but no status.
        if (liveStatus.status != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 50), liveStatus.status);
        }
        if (liveStatus.totalWatchingDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 87), liveStatus.totalWatchingDuration);
        }
        if (liveStatus.watchingUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 133), liveStatus.watchingUserCount);
        }
        String displayWatchingUserCount = liveStatus.displayWatchingUserCount;
        // Null and empty display strings are both skipped, and because readFields maps a JSON null
        // to empty text, a null read in is never written back out as a key here.
        if (displayWatchingUserCount != null && !displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 31), liveStatus.displayWatchingUserCount);
        }
        if (liveStatus.liveDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 158), liveStatus.liveDuration);
        }
        if (liveStatus.likeUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 139), liveStatus.likeUserCount);
        }
        String displayLikeUserCount = liveStatus.displayLikeUserCount;
        if (displayLikeUserCount != null && !displayLikeUserCount.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 64), liveStatus.displayLikeUserCount);
        }
        return jsonObject;
    }
}
