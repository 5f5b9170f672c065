/*
 * Stands for the Kuaishou ad SDK's request description (com.kwad.sdk.core.network.NetworkRequest), an SDK
 * internal not in this tree: where a request goes, its headers and its JSON body.
 */
package com.kwad.sdk.core.network;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class NetworkRequest {
    protected final Map<String, String> headers = new HashMap<>();
    protected final JSONObject body = new JSONObject();

    /** Path of the request below the ad server's address. */
    public abstract String getPath();

    /** Full address: the ad server setting plus the path; null when no server is set. */
    public String getUrl() {
        String base = AdServerSetting.baseUrl();
        return base == null ? null : base + getPath();
    }

    public Map<String, String> getHeader() {
        return headers;
    }

    public JSONObject getBody() {
        return body;
    }

    public void putBody(String key, Object value) {
        try {
            body.put(key, value);
        } catch (org.json.JSONException ignored) {
        }
    }
}
