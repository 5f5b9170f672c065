/*
 * Converts an impression request model (scene ids, placement id, ad count and size, bid floor,
 * style, a nested URLPackage and several text fields) to and from a JSONObject for the JsonParser2
 * interface. parseJson and toJson only cast the model and delegate to readFields and writeFields.
 * Reading turns missing numbers into 0 and missing or JSON-null strings into empty strings, and
 * writing skips zero numbers and null or empty strings, so both directions treat those values as
 * unset. The nested URLPackage is always read through its own parseJson and written through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ImpInfoJsonParser implements JsonParser2 {
    private static void readFields(ImpInfo impInfo, JSONObject jO) {
        // A null source leaves the model untouched, including its existing urlPackage.
        if (jO == null) {
            return;
        }
        // Scene, position and bid values are read with optLong so ids wider than 32 bits are kept,
        // and a missing key yields 0.
        impInfo.pageScene = jO.optLong(StringDecodeKt.decodeString(new byte[]{}, 141));
        impInfo.subPageScene = jO.optLong(StringDecodeKt.decodeString(new byte[]{}, 52));
        impInfo.sdkExtraData = jO.optString(NativeStringDecoder.decodeString(new byte[]{}, 63));
        // optString renders a JSON null value as the text "null", so that text is mapped back to
        // an empty string here and for each string field below.
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jO.optLong(StringDecodeKt.decodeString(new byte[]{}, 31));
        impInfo.entryScene = jO.optLong(StringDecodeKt.decodeString(new byte[]{}, 114));
        impInfo.adNum = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 150));
        impInfo.action = jO.optInt(StringDecodeKt.decodeString(new byte[]{}, 199));
        impInfo.width = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 254));
        impInfo.height = jO.optInt(StringDecodeKt.decodeString(new byte[]{}, 33));
        impInfo.cpmBidFloor = jO.optLong(NativeStringDecoder.decodeString(new byte[]{}, 118));
        impInfo.adStyle = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 35));
        // A fresh URLPackage replaces any previous one on every parse, even when the nested object
        // is absent, in which case optJSONObject passes null to its parseJson.
        impInfo.urlPackage = new URLPackage();
        impInfo.urlPackage.parseJson(jO.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 1)));
        impInfo.promoteId = jO.optString(NativeStringDecoder.decodeString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jO.optString(StringDecodeKt.decodeString(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jO.optString(NativeStringDecoder.decodeString(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = jO.optLong(NativeStringDecoder.decodeString(new byte[]{}, 90));
        impInfo.userCommRateSharing = jO.optLong(StringDecodeKt.decodeString(new byte[]{}, 138));
        impInfo.screenOrientation = jO.optInt(StringDecodeKt.decodeString(new byte[]{}, 178));
        impInfo.extraData = jO.optString(NativeStringDecoder.decodeString(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    private static JSONObject writeFields(ImpInfo impInfo, JSONObject jO) {
        // When the caller supplies an object the fields are added to it and that same instance is
        // returned; only a null argument gets a new JSONObject.
        if (jO == null) {
            jO = new JSONObject();
        }
        // Zero numbers are left out, matching the reader's 0 default: for example, pageScene 0
        // produces no key, and a missing key also reads as 0.
        if (impInfo.pageScene != 0) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 220), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            JsonUtils.putValue(jO,
                    StringDecodeKt.decodeString(new byte[]{}, 228), impInfo.subPageScene);
        }
        // Strings are written only when non-null and non-empty, so an empty sdkExtraData is
        // omitted and reads back as an empty string.
        if (impInfo.sdkExtraData != null && !impInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 222), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 121), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 81), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 54), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 250), impInfo.action);
        }
        if (impInfo.width != 0) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 74), impInfo.width);
        }
        if (impInfo.height != 0) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 102), impInfo.height);
        }
        if (impInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 124), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 234), impInfo.adStyle);
        }
        // Unlike the fields around it, the nested URLPackage is passed to JsonUtils.putJsonModel
        // with no null or emptiness check of its own.
        JsonUtils.putJsonModel(jO, StringDecodeKt.decodeString(new byte[]{}, 20), impInfo.urlPackage);
        if (impInfo.promoteId != null && !impInfo.promoteId.equals("")) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 188), impInfo.promoteId);
        }
        if (impInfo.comment != null && !impInfo.comment.equals("")) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 180), impInfo.comment);
        }
        if (impInfo.backUrl != null && !impInfo.backUrl.equals("")) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 14), impInfo.backUrl);
        }
        if (impInfo.userCommRateBuying != 0) {
            JsonUtils.putValue(jO,
                    StringDecodeKt.decodeString(new byte[]{}, 116), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            JsonUtils.putValue(jO,
                    StringDecodeKt.decodeString(new byte[]{}, 255), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            JsonUtils.putValue(jO,
                    NativeStringDecoder.decodeString(new byte[]{}, 217), impInfo.screenOrientation);
        }
        if (impInfo.extraData != null && !impInfo.extraData.equals("")) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 202), impInfo.extraData);
        }
        return jO;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not an ImpInfo.
        readFields((ImpInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ImpInfo) jsonModel, jsonObject);
    }
}
