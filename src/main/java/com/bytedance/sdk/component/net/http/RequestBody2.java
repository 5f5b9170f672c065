package com.bytedance.sdk.component.net.http;

/** Per-request options: whether a cached answer may be used. */
public class RequestBody2 {
    public boolean noCache;
}
