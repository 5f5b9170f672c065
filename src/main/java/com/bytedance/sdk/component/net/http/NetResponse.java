package com.bytedance.sdk.component.net.http;

import java.io.IOException;

/** An HTTP answer as the SDK reads it. */
public abstract class NetResponse {
    public abstract int code();

    public abstract String message() throws IOException;

    public abstract boolean isSuccessful();

    public abstract Headers2 headers();

    public abstract ResponseBody2 body();

    public abstract long sentRequestAtMillis();

    public abstract long receivedResponseAtMillis();

    public abstract void close();

    public abstract String header(String name);

    public abstract String headerOrDefault(String name, String defValue);

    public abstract Protocol protocol();

    public abstract ResponseMetrics metrics();
}
