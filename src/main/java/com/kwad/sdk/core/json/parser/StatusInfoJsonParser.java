/*
 * Reads and writes an AdStatusInfo model as a JSONObject through JsonParser2, casting the generic
 * model and passing it to static helpers. Keys are produced at call time by NativeStringDecoder or
 * StringDecodeKt. Each field relies on its opt* getter's own fallback of 0 or false, and writing
 * leaves out exactly those values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class StatusInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdStatusInfo((AdStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdStatusInfo((AdStatusInfo) jsonModel, jSONObject);
    }

    /**
     * Returns without change for a null object. Otherwise every field is overwritten, so absent or
     * non-numeric values become 0 and an absent boolean becomes false.
     */
    private static void parseAdStatusInfo(AdStatusInfo adStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adStatusInfo.loadFromCache = jSONObject.optBoolean(StringDecodeKt.decode(new byte[]{}, 198));
        adStatusInfo.loadDataTime = jSONObject.optLong(StringDecodeKt.decode(new byte[]{}, 127));
        adStatusInfo.downloadFinishTime = jSONObject.optLong(StringDecodeKt.decode(new byte[]{}, 161));
        adStatusInfo.downloadType = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 172));
        adStatusInfo.downloadSize = jSONObject.optLong(NativeStringDecoder.decode(new byte[]{}, 236));
        adStatusInfo.downloadStatus = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 33));
    }

    /**
     * Creates the target when it is null and returns it. Each field is emitted only when it is
     * non-zero or true, so a model whose only set field is downloadSize = 2048 yields an object
     * with one key.
     */
    private static JSONObject toJsonAdStatusInfo(AdStatusInfo adStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adStatusInfo.loadFromCache) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 163), adStatusInfo.loadFromCache);
        }
        if (adStatusInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 47), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 220), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 162), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 83), adStatusInfo.downloadSize);
        }
        if (adStatusInfo.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 134), adStatusInfo.downloadStatus);
        }
        return jSONObject;
    }
}
