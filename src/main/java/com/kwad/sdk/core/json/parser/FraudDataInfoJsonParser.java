/*
 * Reads and writes RewardFraudVerifyRespInfo.FraudDataInfo, a boolean flag plus an int code, as
 * JSON for the JsonParser2 interface. Both interface methods cast the model and delegate to the
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FraudDataInfoJsonParser implements JsonParser2 {
    private static void readFields(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false and optInt gives 0 for missing keys, so an empty json object sets
        // fraud to false and code to 0. A null json changes nothing.
        fraudDataInfo.fraud = json.optBoolean(StringDecodeKt.decode(new byte[]{}, 18));
        fraudDataInfo.code = json.optInt(StringDecodeKt.decode(new byte[]{}, 179));
    }

    private static JSONObject writeFields(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag is written, and a zero code is omitted as well, so fraud false with
        // code 0 produces an object with no entries.
        if (fraudDataInfo.fraud) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 15), fraudDataInfo.fraud);
        }
        if (fraudDataInfo.code != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 60), fraudDataInfo.code);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }
}
