/*
 * Converts a RewardStatus to and from JSON through its reward stage and reward count. readFields
 * gives the stage a fallback taken from decoded text, and writeFields always writes the stage but
 * skips a zero count.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((RewardStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((RewardStatus) jsonModel, jsonObject);
    }

    private static void readFields(RewardStatus rewardStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The stage's fallback is built by parsing decoded text with new Integer, which throws
        // NumberFormatException if that text is not a whole number; this parse runs on every call,
        // even when the key is present.
        rewardStatus.rewardStage = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 98), new Integer(StringDecodeKt.decodeString(new byte[]{}, 40)).intValue());
        // The count falls back to 0 when its key is absent.
        rewardStatus.rewardCount = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 144));
    }

    private static JSONObject writeFields(RewardStatus rewardStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The stage is written even when it is 0, so a stage of 0 still appears in the output,
        // while a count of 0 is left out below.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 201), rewardStatus.rewardStage);
        if (rewardStatus.rewardCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 251), rewardStatus.rewardCount);
        }
        return jsonObject;
    }
}
