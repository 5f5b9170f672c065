/*
 * Maps a DownloadProgressInfo's progress, status, byte counts and speed to and from a JSONObject
 * through the JsonParser2 hooks. parseJson and toJson only cast the model and delegate to readInfo
 * and writeInfo, which hold the field mapping. Values equal to their type default are left out
 * when writing, so an object produced by toJson carries only the fields that were set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.downloadstatus.DownloadProgressInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DownloadProgressInfoParser implements JsonParser2 {

    /**
     * Fills the model in place, and a null object returns with every field untouched. Missing keys
     * fall back to org.json defaults: 0 for optInt and optLong, and NaN for optDouble.
     */
    private static void readInfo(DownloadProgressInfo downloadProgressInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Because optDouble yields NaN for an absent key, a progress of 0.0 that writeInfo skipped
        // comes back as NaN rather than 0.0.
        downloadProgressInfo.progress = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 23));
        downloadProgressInfo.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 85));
        downloadProgressInfo.totalBytes = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 84));
        downloadProgressInfo.soFarBytes = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 27));
        downloadProgressInfo.speed = jSONObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 116));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that same
     * object.
     */
    private static JSONObject writeInfo(DownloadProgressInfo downloadProgressInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A NaN progress is unequal to 0.0, so it passes this check and is written.
        if (downloadProgressInfo.progress != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 133), downloadProgressInfo.progress);
        }
        if (downloadProgressInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 139), downloadProgressInfo.status);
        }
        if (downloadProgressInfo.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 97), downloadProgressInfo.totalBytes);
        }
        if (downloadProgressInfo.soFarBytes != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 182), downloadProgressInfo.soFarBytes);
        }
        if (downloadProgressInfo.speed != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 81), downloadProgressInfo.speed);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast means any model other than DownloadProgressInfo throws ClassCastException here.
        readInfo((DownloadProgressInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeInfo((DownloadProgressInfo) jsonModel, jSONObject);
    }
}
