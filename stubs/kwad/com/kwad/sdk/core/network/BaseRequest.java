/*
 * Stands for the Kuaishou ad SDK's base of a plain JSON request (com.kwad.sdk.core.network.BaseRequest), an SDK
 * internal not in this tree: the request names its url and builds its JSON body of string values.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;

public abstract class BaseRequest {
    protected final JSONObject mBodyParams = new JSONObject();

    public abstract void buildBaseBody();

    public abstract JSONObject getBody();

    public abstract String getUrl();

    public void putBody(String key, String value) {
        try {
            mBodyParams.put(key, value);
        } catch (org.json.JSONException ignored) {
        }
    }

    protected void reportSdkCaughtException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
