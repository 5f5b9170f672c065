/*
 * Reads and writes the four int flags of AdInfo.ComplianceInfo against a JSON object. Reading
 * overwrites every field and turns a missing key into 0. Writing emits only the non-zero fields,
 * so a field that is 0 leaves no key behind and reads back as 0. Keys come from decoder calls at
 * run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ComplianceInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.ComplianceInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.ComplianceInfo) model, json);
    }

    private static void parseFields(AdInfo.ComplianceInfo info, JSONObject json) {
        // A null object leaves all four fields unchanged, unlike an object that merely lacks the
        // keys, which resets them to 0.
        if (json == null) {
            return;
        }
        info.materialJumpType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 222));
        info.actionBarType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 26));
        info.describeBarType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 239));
        info.titleBarTextSwitch = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 192));
    }

    private static JSONObject buildJson(AdInfo.ComplianceInfo info, JSONObject json) {
        if (json == null) {
            // With no target object a fresh one is made; otherwise the fields are added into the
            // caller's object, and that same instance is returned.
            json = new JSONObject();
        }
        if (info.materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 95), info.materialJumpType);
        }
        if (info.actionBarType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 233), info.actionBarType);
        }
        if (info.describeBarType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 162), info.describeBarType);
        }
        if (info.titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 210), info.titleBarTextSwitch);
        }
        return json;
    }
}
