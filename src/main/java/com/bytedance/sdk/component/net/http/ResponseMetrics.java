package com.bytedance.sdk.component.net.http;

import com.bytedance.sdk.component.httpclient.core.RequestTimer;

/** The timings of one answered request. */
public class ResponseMetrics {
    public final RequestTimer timer;

    public ResponseMetrics(RequestTimer timer) {
        this.timer = timer;
    }
}
