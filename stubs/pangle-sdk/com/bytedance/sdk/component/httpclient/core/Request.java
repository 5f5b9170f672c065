// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

public final class Request {
    final okhttp3.Request real;

    Request(okhttp3.Request real) {
        this.real = real;
    }

    public String url() {
        return real.url().toString();
    }

    public String method() {
        return real.method();
    }

    public static final class Builder {
        private final okhttp3.Request.Builder real = new okhttp3.Request.Builder();

        public Builder tag(Object tag) {
            real.tag(tag);
            return this;
        }

        public Builder url(String url) {
            real.url(url);
            return this;
        }

        public Builder method(String method, RequestBody body) {
            real.method(method, body == null ? null : body.real);
            return this;
        }

        public Builder cacheControl(CacheControl cacheControl) {
            real.cacheControl(cacheControl.real);
            return this;
        }

        public Builder addHeader(String name, String value) {
            real.addHeader(name, value);
            return this;
        }

        public Request build() {
            return new Request(real.build());
        }
    }
}
