// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

public final class CacheControl {
    final okhttp3.CacheControl real;

    CacheControl(okhttp3.CacheControl real) {
        this.real = real;
    }

    public static final class Builder {
        private final okhttp3.CacheControl.Builder real = new okhttp3.CacheControl.Builder();

        public Builder noCache() {
            real.noCache();
            return this;
        }

        public CacheControl build() {
            return new CacheControl(real.build());
        }
    }
}
