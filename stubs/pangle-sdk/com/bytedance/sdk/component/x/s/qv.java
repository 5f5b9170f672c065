// Stand-in for com.bytedance.sdk.component.x.s.qv, the Pangle SDK image loader's network response (the SDK's missing internals);
// written from its maker openadsdk.v.vf: the code, the body or the failure, the message, the headers and the timings.
package com.bytedance.sdk.component.x.s;

import java.util.Map;

public class qv<T> {
    private final int code;
    private final T data;
    private final Throwable error;
    private final String message;
    private final Map<String, String> headers;
    private cy metrics;

    public qv(int code, T data, String message, Map<String, String> headers) {
        this.code = code;
        this.data = data;
        this.error = null;
        this.message = message;
        this.headers = headers;
    }

    public qv(int code, Throwable error, String message) {
        this.code = code;
        this.data = null;
        this.error = error;
        this.message = message;
        this.headers = null;
    }

    public void vf(cy metrics) {
        this.metrics = metrics;
    }
}
