/*
 * Stands for the Kuaishou ad SDK's web card data answer (com.kwad.sdk.core.webview.request.WebCardGetDataResponse),
 * an SDK internal not in this tree: the body of the answer, handed back to the page.
 */
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebCardGetDataResponse implements JsonModel {
    public String data;

    public WebCardGetDataResponse(String data) {
        this.data = data;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null) {
            data = json.optString("data");
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("data", data);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
