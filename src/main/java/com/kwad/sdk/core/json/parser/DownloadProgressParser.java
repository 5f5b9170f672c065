/*
 * Converts a download progress snapshot, with a fraction, a status code, byte counts and a speed,
 * between a JSONObject and the DownloadProgress model. The JsonModel overrides cast and delegate
 * to the static overloads that copy the fields. Writing skips zero values, and reading relies on
 * org.json's fallback value for each type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DownloadProgressParser implements JsonParser2 {
    private static void readFields(DownloadProgressHandler.DownloadProgress downloadProgress, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble falls back to NaN, not 0, when the key is missing or not numeric, so progress
        // and speed can come back as NaN while the int and long fields come back as 0.
        downloadProgress.progress = json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 144));
        downloadProgress.status = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 146));
        downloadProgress.totalBytes = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 85));
        downloadProgress.soFarBytes = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 254));
        downloadProgress.speed = json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 93));
    }

    /**
     * Adds to the given object, or to a new one when it is null, and returns it.
     */
    private static JSONObject writeFields(DownloadProgressHandler.DownloadProgress downloadProgress, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The test is on the double itself: NaN compares unequal to 0, so a NaN read above is not
        // skipped here and reaches putValue.
        if (downloadProgress.progress != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 199), downloadProgress.progress);
        }
        if (downloadProgress.status != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 153), downloadProgress.status);
        }
        if (downloadProgress.totalBytes != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 52), downloadProgress.totalBytes);
        }
        if (downloadProgress.soFarBytes != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 167), downloadProgress.soFarBytes);
        }
        if (downloadProgress.speed != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 183), downloadProgress.speed);
        }
        return json;
    }

    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        readFields((DownloadProgressHandler.DownloadProgress) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((DownloadProgressHandler.DownloadProgress) jsonModel, json);
    }
}
