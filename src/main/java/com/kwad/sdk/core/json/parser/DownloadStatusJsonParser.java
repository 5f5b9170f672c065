/*
 * Copies a download-progress model's status, progress, byte counts and sub-status between its
 * fields and a JSONObject for the JsonParser2 interface. Reading leaves missing or unconvertible
 * keys at 0. Writing omits every field that is 0, so an omitted field and a missing key both mean
 * 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DownloadStatusJsonParser implements JsonParser2 {
    private static void readFields(DownloadProgress downloadProgress, JSONObject jO) {
        // A null source leaves every field of the model as it was.
        if (jO == null) {
            return;
        }

        downloadProgress.status = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 57));
        downloadProgress.progress = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 191));
        // The byte counts use optLong so sizes beyond the int range are kept, while status,
        // progress and subStatus are read as ints.
        downloadProgress.soFarBytes = jO.optLong(NativeStringDecoder.decodeString(new byte[]{}, 8));
        downloadProgress.totalBytes = jO.optLong(StringDecodeKt.decodeString(new byte[]{}, 150));
        downloadProgress.subStatus = jO.optInt(StringDecodeKt.decodeString(new byte[]{}, 217));
    }

    private static JSONObject writeFields(DownloadProgress downloadProgress, JSONObject jO) {
        if (jO == null) {
            jO = new JSONObject();
        }

        // Zero stands for unset here: skipping it keeps the output small, and the reader's 0
        // default covers the absent key.
        if (downloadProgress.status != 0) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 96), downloadProgress.status);
        }

        if (downloadProgress.progress != 0) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 74), downloadProgress.progress);
        }

        if (downloadProgress.soFarBytes != 0L) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 218), downloadProgress.soFarBytes);
        }

        if (downloadProgress.totalBytes != 0L) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 30), downloadProgress.totalBytes);
        }

        if (downloadProgress.subStatus != 0) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 188), downloadProgress.subStatus);
        }

        return jO;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException when this parser is handed another model type.
        readFields((DownloadProgress) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((DownloadProgress) jsonModel, jsonObject);
    }
}
