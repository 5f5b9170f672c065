/*
 * Maps an AdMatrixInfo.DownloadTexts model to and from a JSONObject through the JsonParser2
 * interface. readFromJson casts the model and copies three string fields from the object, turning
 * the literal text of a JSON null into an empty string. writeToJson casts the model and puts back
 * only the strings that are non-null and non-empty, into the given object or a new one. Each key
 * is produced at run time by a decodeString call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        parseFields((AdMatrixInfo.DownloadTexts)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((AdMatrixInfo.DownloadTexts)jsonmodel, jsonobject);
    }

    private static void parseFields(AdMatrixInfo.DownloadTexts downloadtexts, JSONObject jsonobject) {
        // A null source returns at once and leaves every field of the model unchanged.
        if (jsonobject == null) {
            return;
        }
        // optString yields "" when the key is absent, but a JSON null value comes back as the text
        // "null", which the check below maps to "".
        downloadtexts.adActionDescription = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(downloadtexts.adActionDescription)) {
            downloadtexts.adActionDescription = "";
        }
        downloadtexts.installAppLabel = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(downloadtexts.installAppLabel)) {
            downloadtexts.installAppLabel = "";
        }
        downloadtexts.openAppLabel = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(downloadtexts.openAppLabel)) {
            downloadtexts.openAppLabel = "";
        }
    }

    private static JSONObject toJson(AdMatrixInfo.DownloadTexts downloadtexts, JSONObject jsonobject) {
        // Writing into the caller's object lets several parsers fill one JSONObject; a null target
        // starts a fresh one, which is what gets returned.
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Empty strings are skipped, so a field read as "" from an absent or null key is also left
        // out on output.
        if (downloadtexts.adActionDescription != null && !downloadtexts.adActionDescription.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 147), downloadtexts.adActionDescription);
        }
        if (downloadtexts.installAppLabel != null && !downloadtexts.installAppLabel.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 1), downloadtexts.installAppLabel);
        }
        if (downloadtexts.openAppLabel != null && !downloadtexts.openAppLabel.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 75), downloadtexts.openAppLabel);
        }
        return jsonobject;
    }
}
