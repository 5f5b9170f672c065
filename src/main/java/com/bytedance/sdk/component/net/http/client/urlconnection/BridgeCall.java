package com.bytedance.sdk.component.net.http.client.urlconnection;

import com.bytedance.sdk.component.net.http.RequestConfig;

/** Settings of the HttpURLConnection client (used when the main client is off). */
public class BridgeCall extends RequestConfig {
    public BridgeCall(RequestConfig.Builder builder) {
        super(builder);
    }
}
