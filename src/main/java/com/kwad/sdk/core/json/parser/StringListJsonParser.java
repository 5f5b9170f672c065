/*
 * Fills and serialises three string lists and one integer in a ConfigLoader.ConfigInfo. During
 * parsing each list is rebuilt from scratch by copying the elements of a JSON array, and the
 * integer is read with optInt. toJson writes the three lists through JsonUtils.putValue without a
 * check, and writes the integer only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config2.ConfigLoader;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStringLists((ConfigLoader.ConfigInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildStringLists((ConfigLoader.ConfigInfo) jsonModel, jSONObject);
    }

    private static void parseStringLists(ConfigLoader.ConfigInfo configInfo, JSONObject jSONObject) {
        // A null source returns early, so all four fields keep their prior values, including the
        // old lists.
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced by a new one before reading, so a missing array key leaves an
        // empty list rather than null or the old content.
        configInfo.allowedRoutes = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 72));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be a JSON string: opt returns the raw value, and any other
                // type, including a JSON null, makes the cast throw ClassCastException.
                configInfo.allowedRoutes.add((String) optJSONArray.opt(i));
            }
        }
        // optInt returns 0 for a missing or non-numeric value, which toJson then treats as unset.
        configInfo.minVersion = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 251));
        configInfo.allowedHosts = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecodeKt.decodeString(new byte[0], 35));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                configInfo.allowedHosts.add((String) optJSONArray2.opt(i2));
            }
        }
        configInfo.allowedAppTypes = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 252));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                configInfo.allowedAppTypes.add((String) optJSONArray3.opt(i3));
            }
        }
    }

    private static JSONObject buildStringLists(ConfigLoader.ConfigInfo configInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lists are written without an emptiness check, so an empty list still produces its
        // key.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 170), configInfo.allowedRoutes);
        if (configInfo.minVersion != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 195), configInfo.minVersion);
        }
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 27), configInfo.allowedHosts);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 207), configInfo.allowedAppTypes);
        return jSONObject;
    }
}
