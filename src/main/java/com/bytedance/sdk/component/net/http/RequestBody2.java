package com.bytedance.sdk.component.net.http;

/** Per-request options: whether a cached answer may be used. */
public class RequestBody2 {
    public boolean noCache;

    /** Builds the options. */
    public static class Keyframe2 {
        private boolean noCache;

        public Keyframe2 noCache() {
            this.noCache = true;
            return this;
        }

        public RequestBody2 build() {
            RequestBody2 body = new RequestBody2();
            body.noCache = noCache;
            return body;
        }
    }
}
