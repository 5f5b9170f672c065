package com.bytedance.sdk.component.net.http.client.urlconnection;

import com.bytedance.sdk.component.net.http.AbstractDispatcher;
import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;

/** Settings of the HttpURLConnection client (used when the main client is off): its calls are {@link RealCall}s. */
public class BridgeCall extends RequestConfig {
    private final Dispatcher2 dispatcher = new Dispatcher2();

    public BridgeCall(RequestConfig.Builder builder) {
        super(builder);
    }

    @Override
    public Call2 createCall(Request2 request) {
        if (request == null) {
            return null;
        }
        request.setConfig(this);
        return new RealCall(request, dispatcher);
    }

    @Override
    public AbstractDispatcher createCallFactory() {
        return dispatcher;
    }
}
