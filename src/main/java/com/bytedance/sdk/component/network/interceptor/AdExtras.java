package com.bytedance.sdk.component.network.interceptor;

import com.bytedance.sdk.component.httpclient.core.RequestSpec;
import com.bytedance.sdk.component.net.http.AbstractDispatcher;

import java.util.concurrent.ExecutorService;

/** The client's dispatcher seen as an {@link AbstractDispatcher}. */
public class AdExtras extends AbstractDispatcher {
    private final RequestSpec client;

    public AdExtras(RequestSpec client) {
        this.client = client;
    }

    @Override
    public ExecutorService executorService() {
        return client.dispatcher().executorService();
    }

    @Override
    public void setMaxRequests(int max) {
        client.dispatcher().setMaxRequests(max);
    }

    @Override
    public void setMaxRequestsPerHost(int max) {
        client.dispatcher().setMaxRequestsPerHost(max);
    }

    @Override
    public int getMaxRequests() {
        return client.dispatcher().getMaxRequests();
    }
}
