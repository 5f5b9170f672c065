/*
 * Converts an InterstitialReportInfo to and from JSON, covering its status and type codes, load,
 * render, download and video timings, click types, creative id, video URL, ab parameters and
 * visible percent. parseJson and toJson cast the generic JsonModel and hand it to readInfo or
 * writeInfo, which keep the full field list. Reading overwrites every mapped field even when its
 * key is missing, while writing emits only non-default values. A field added to the model has to
 * appear in both helpers to survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class InterstitialReportInfoParser implements JsonParser2 {

    /**
     * Returns without changes when the object is null. Otherwise every field is assigned, so a
     * missing key resets it to 0, "" or NaN instead of keeping its earlier value.
     */
    private static void readInfo(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Int fields use optInt and long fields use optLong. optInt casts a number to int, so a
        // value beyond int range would be truncated; keep each accessor in step with the field's
        // declared type.
        interstitialReportInfo.status = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 235));
        interstitialReportInfo.type = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 200));
        interstitialReportInfo.loadDataTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 97));
        interstitialReportInfo.renderDuration = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 187));
        interstitialReportInfo.renderType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 11));
        interstitialReportInfo.expectedRenderType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 131));
        interstitialReportInfo.materialType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 156));
        interstitialReportInfo.downloadDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 4));
        interstitialReportInfo.downloadType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 216));
        interstitialReportInfo.downloadSize = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 126));
        interstitialReportInfo.creativeId = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 64));
        // The literal "null" that optString returns for a JSON null is swapped for "", which
        // matches writeInfo treating "" as unset.
        interstitialReportInfo.videoUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 32));
        interstitialReportInfo.playStartedDuration = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 149));
        // Applies the same null-text cleanup as videoUrl, here to abParams.
        interstitialReportInfo.abParams = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 19));
        interstitialReportInfo.callbackType = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 64));
        interstitialReportInfo.clickSceneType = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 67));
        interstitialReportInfo.itemClickType = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 156));
        // visiblePercent is the only double here. An absent key gives NaN, not 0.0, so a 0.0 that
        // was skipped on write reads back as NaN.
        interstitialReportInfo.visiblePercent = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 108));
    }

    /**
     * Adds entries to the caller's object, or to a fresh one when it is null, and returns that
     * object.
     */
    private static JSONObject writeInfo(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is written only when non-zero. A status of 0 therefore never appears
        // in the output and reads back as 0 through the optInt default.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 103), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 174), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 9), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 138), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 231), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 254), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 223), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 97), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 48), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 161), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 133), interstitialReportInfo.creativeId);
        }
        // String fields are skipped when null or empty, so writing never emits an empty videoUrl
        // or abParams.
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 94), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 188), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 224), interstitialReportInfo.playStartedDuration);
        }
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 50), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 76), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 9), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 218), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 56), interstitialReportInfo.itemClickType);
        }
        // NaN compares unequal to 0.0, so a NaN visiblePercent passes this test and is handed to
        // putValue.
        if (interstitialReportInfo.visiblePercent != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 78), interstitialReportInfo.visiblePercent);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast makes parseJson throw ClassCastException for any other model type; readInfo
        // does the actual work.
        readInfo((InterstitialReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Returns whatever writeInfo produced: the caller's object when one was passed, otherwise
        // a new one.
        return writeInfo((InterstitialReportInfo) jsonModel, jSONObject);
    }
}
