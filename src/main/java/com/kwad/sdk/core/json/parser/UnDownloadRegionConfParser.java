/*
 * Moves the three int settings of an AdInfo.UnDownloadRegionConf (materialJumpType, actionBarType
 * and describeBarType) between JSON and the model. parseJson reads each with optInt, defaulting to
 * 0. toJson writes back only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.util.StringCipher;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class UnDownloadRegionConfParser implements JsonParser2 {
    /**
     * The cast comes before the null check, so a model of another type throws even when json is
     * null. A null json leaves all three fields as they were.
     */
    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final AdInfo.UnDownloadRegionConf regionConf = (AdInfo.UnDownloadRegionConf) model;
        if (json == null) {
            return;
        }

        regionConf.materialJumpType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 120));
        regionConf.actionBarType = json.optInt(StringCipher.decode(new byte[]{}, 2));
        regionConf.describeBarType = json.optInt(StringCipher.decode(new byte[]{}, 194));
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        final AdInfo.UnDownloadRegionConf regionConf = (AdInfo.UnDownloadRegionConf) model;
        // Adds to the caller's object when one is given, so keys already there stay unless a
        // non-zero field overwrites them below.
        JSONObject resultJson = (json == null) ? new JSONObject() : json;

        // 0 means unset and is left out, so a config parsed from {} and written to a new object
        // produces no keys.
        if (regionConf.materialJumpType != 0) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 229), regionConf.materialJumpType);
        }
        if (regionConf.actionBarType != 0) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 16), regionConf.actionBarType);
        }
        if (regionConf.describeBarType != 0) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 203), regionConf.describeBarType);
        }

        return resultJson;
    }
}
