package com.bytedance.sdk.component.net.http;

/** An HTTP answer as the SDK reads it. */
public abstract class NetResponse {
    public abstract int code();

    public abstract String message();

    public abstract boolean isSuccessful();

    public abstract Headers2 headers();

    public abstract ResponseBody2 body();

    public abstract long sentRequestAtMillis();

    public abstract long receivedResponseAtMillis();
}
