package com.bytedance.sdk.component.net.http.client.urlconnection;

import com.bytedance.sdk.component.net.http.Interceptor2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Request2;

import java.io.IOException;
import java.util.List;

/** Passes a request through the interceptors in turn; the last one does the request. */
public class InterceptorChain implements Interceptor2.Chain {
    private final List<Interceptor2> interceptors;
    private final Request2 request;
    private final int index;

    public InterceptorChain(List<Interceptor2> interceptors, Request2 request) {
        this(interceptors, request, 0);
    }

    private InterceptorChain(List<Interceptor2> interceptors, Request2 request, int index) {
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
    }

    @Override
    public Request2 request() {
        return request;
    }

    @Override
    public NetResponse proceed(Request2 next) throws IOException {
        if (index + 1 >= interceptors.size()) {
            throw new IllegalStateException();
        }
        return interceptors.get(index + 1).intercept(new InterceptorChain(interceptors, next, index + 1));
    }
}
