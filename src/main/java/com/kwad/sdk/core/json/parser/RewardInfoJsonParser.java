/*
 * Copies the openPresenter flag of LaunchParams between a JSONObject and the model, with parseJson
 * reading it and toJson writing it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.LaunchPageJsHandler.LaunchParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        LaunchParams launchparams = (LaunchParams) jsonmodel;
        if (jsonobject == null) {
            return;
        } else {
            // optBoolean gives false when the key is absent or not a boolean, so a missing flag
            // reads as false.
            launchparams.openPresenter = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 24));
            return;
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        LaunchParams launchparams = (LaunchParams) obj;
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag is written; false is what parseJson gives a missing key, so leaving it
        // out reads back the same.
        if (launchparams.openPresenter) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 113), launchparams.openPresenter);
        }
        return json;
    }

}
