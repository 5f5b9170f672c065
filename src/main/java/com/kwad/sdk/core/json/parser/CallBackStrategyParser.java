package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CallBackStrategyParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.CallBackStrategyInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.CallBackStrategyInfo) model, json);
    }

    private static void readFields(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The default applies when the key is missing or cannot be read as an int; the Integer
        // constructor runs first and throws NumberFormatException if the decoded text is not a
        // decimal int.
        callBackStrategyInfo.impressionCheckMs = json.optInt(NativeStringDecoder.decode(new byte[]{}, 32), new Integer(StringDecodeKt.decodeString(new byte[]{}, 171)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 139), new Integer(NativeStringDecoder.decode(new byte[]{}, 153)).intValue());
        // optBoolean gives false when the key is missing, and it also accepts the strings "true"
        // and "false" in any case.
        callBackStrategyInfo.serverCheckSwitch = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 88));
        callBackStrategyInfo.rewardAdvanceSwitch = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 205));
    }

    private static JSONObject writeFields(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both timings are written even when 0, so the reader's default never replaces a zero that
        // was written out.
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 116), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 185), callBackStrategyInfo.callBackAdvanceMs);
        // A false switch is left out; optBoolean reads a missing key back as false, so the round
        // trip holds.
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 189), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 228), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return json;
    }
}
