/*
 * Maps an ad-browse settings object to and from JSON. parseJson copies two integer fields and one
 * text field out of a JSON object. toJson writes only the fields that hold a non-default value.
 * Both entry points cast the generic model to AdStyleInfo.AdBrowseInfo, so any other model type
 * fails with a ClassCastException, and each key is produced at run time by a decodeString call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdBrowseInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdBrowseInfo((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdBrowseInfo((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    private static void parseAdBrowseInfo(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        // A null source returns early and leaves every field of the model as it was, rather than
        // resetting it.
        if (jSONObject == null) {
            return;
        }
        adBrowseInfo.enableAdBrowse = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 24));
        adBrowseInfo.adBrowseDuration = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 240));
        adBrowseInfo.rewardDescription = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 210));
        // optString turns a JSON null into the text "null", so that text is replaced with an empty
        // string; a real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    private static JSONObject buildAdBrowseInfo(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        // When no target is supplied a fresh object is created and returned, so callers may pass
        // null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset and is omitted; for example, enableAdBrowse 0 with adBrowseDuration
        // 15 writes only the duration key.
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 178), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 13), adBrowseInfo.adBrowseDuration);
        }
        String str = adBrowseInfo.rewardDescription;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 30), adBrowseInfo.rewardDescription);
        }
        return jSONObject;
    }
}
