package com.bytedance.sdk.component.net.http;

import java.io.IOException;

/** Observes or rewrites a request on its way out. */
public interface Interceptor2 {
    NetResponse intercept(Chain chain) throws IOException;

    interface Chain {
        Request2 request();

        NetResponse proceed(Request2 request) throws IOException;
    }
}
