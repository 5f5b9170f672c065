package com.bytedance.sdk.component.net.http.client.adapter;

import com.bytedance.sdk.component.httpclient.core.Interceptor;
import com.bytedance.sdk.component.net.http.Interceptor2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Request2;

import java.io.IOException;

/** A client interceptor chain seen as an {@link Interceptor2.Chain}. */
public class ChainAdapter implements Interceptor2.Chain {
    private final Interceptor.Chain chain;

    public ChainAdapter(Interceptor.Chain chain) {
        this.chain = chain;
    }

    @Override
    public Request2 request() {
        return new Request2.Builder().url(chain.request().url()).method(chain.request().method(), null).build();
    }

    /** Goes on with the chain's own request. */
    @Override
    public NetResponse proceed(Request2 request) throws IOException {
        return new ResponseAdapter(chain.proceed(chain.request()));
    }
}
