/*
 * Converts a ThirdPartyUserInfo between JSON and its fields: thirdUserId, thirdUserName and
 * thirdInterest as strings, and thirdAge and thirdGender as ints. parseJson fills the model in
 * place, turning absent keys into 0 or an empty string. toJson writes only non-empty strings and
 * non-zero ints, into the caller's JSONObject or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.util.StringCipher;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ThirdPartyUserInfoParser implements JsonParser2 {
    /**
     * The model must be a ThirdPartyUserInfo. The cast runs first, so a wrong type throws even
     * when json is null, while a null json leaves the fields unchanged.
     */
    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final ThirdPartyUserInfo userInfo = (ThirdPartyUserInfo) model;
        if (json == null) {
            return;
        }

        userInfo.thirdUserId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 134));
        // Converts the text "null", which optString yields for a JSON null, into an empty string.
        // A real string "null" is emptied too.
        if (JSONObject.NULL.toString().equals(userInfo.thirdUserId)) {
            userInfo.thirdUserId = "";
        }

        userInfo.thirdUserName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(userInfo.thirdUserName)) {
            userInfo.thirdUserName = "";
        }

        // Age and gender come back as 0 when absent or not numeric, so a stored 0 can't be told
        // apart from a missing value.
        userInfo.thirdAge = json.optInt(StringCipher.decode(new byte[]{}, 209));
        userInfo.thirdGender = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 242));

        userInfo.thirdInterest = json.optString(StringDecodeKt.decodeString(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(userInfo.thirdInterest)) {
            userInfo.thirdInterest = "";
        }
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        final ThirdPartyUserInfo userInfo = (ThirdPartyUserInfo) model;
        JSONObject resultJson = (json == null) ? new JSONObject() : json;

        if (userInfo.thirdUserId != null && !userInfo.thirdUserId.equals("")) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 203), userInfo.thirdUserId);
        }
        if (userInfo.thirdUserName != null && !userInfo.thirdUserName.equals("")) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 60), userInfo.thirdUserName);
        }
        // A zero age or gender is left out of the output, matching the 0 that parseJson stores for
        // a missing key.
        if (userInfo.thirdAge != 0) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 57), userInfo.thirdAge);
        }
        if (userInfo.thirdGender != 0) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 228), userInfo.thirdGender);
        }
        if (userInfo.thirdInterest != null && !userInfo.thirdInterest.equals("")) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 15), userInfo.thirdInterest);
        }

        return resultJson;
    }
}
