/*
 * Stands for the Kuaishou ad SDK's base of server answers (com.kwad.sdk.core.response.model.BaseResultData),
 * an SDK internal not in this tree: the answer's result code (1 = success) and error message.
 * The stand-in's answer format names its keys after these fields.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResultData implements JsonModel {
    public static final int RESULT_OK = 1;

    public int result;
    public String errorMsg;

    public boolean isResultOk() {
        return result == RESULT_OK;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("result", result);
            if (errorMsg != null) {
                json.put("errorMsg", errorMsg);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
