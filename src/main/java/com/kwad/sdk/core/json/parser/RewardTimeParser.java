/*
 * Reads and writes the int rewardTime of RewardTimeData through a JSONObject, with parseFrom and
 * toJson casting the generic model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.message.RewardTimeData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardTimeParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        RewardTimeParser.readFrom((RewardTimeData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return RewardTimeParser.writeTo((RewardTimeData) model, json);
    }

    private static void readFrom(RewardTimeData data, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value becomes 0 through optInt.
        data.rewardTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 156));
    }

    private static JSONObject writeTo(RewardTimeData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and left out; for example, a rewardTime of 0 returns json with
        // nothing added.
        if (data.rewardTime != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 66), data.rewardTime);
        }
        return json;
    }
}
