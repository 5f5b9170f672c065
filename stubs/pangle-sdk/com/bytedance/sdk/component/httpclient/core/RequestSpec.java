// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The client: its settings and a factory of calls. */
public final class RequestSpec {
    private final okhttp3.OkHttpClient real;
    private final EventListener listener;
    public final Set<String> allowedHosts;
    public final Bundle extras;

    RequestSpec(Builder b) {
        okhttp3.OkHttpClient.Builder ok = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(b.connectTimeout, b.connectTimeoutUnit)
                .readTimeout(b.readTimeout, b.readTimeoutUnit)
                .writeTimeout(b.writeTimeout, b.writeTimeoutUnit);
        for (final Interceptor i : b.interceptors) {
            ok.addInterceptor(new okhttp3.Interceptor() {
                @Override
                public okhttp3.Response intercept(final okhttp3.Interceptor.Chain chain) throws IOException {
                    return i.intercept(new Interceptor.Chain() {
                        @Override
                        public Request request() {
                            return new Request(chain.request());
                        }

                        @Override
                        public Response proceed(Request request) throws IOException {
                            return new Response(chain.proceed(request.real));
                        }
                    }).real;
                }
            });
        }
        real = ok.build();
        listener = b.listener;
        allowedHosts = b.allowedHosts;
        extras = b.extras;
    }

    public Call newCall(Request request) {
        return new Call(real.newCall(request.real), listener);
    }

    public okhttp3.Dispatcher dispatcher() {
        return real.dispatcher();
    }

    public static final class Builder {
        public int connectTimeout = 10000;
        public TimeUnit connectTimeoutUnit = TimeUnit.MILLISECONDS;
        public int readTimeout = 10000;
        public TimeUnit readTimeoutUnit = TimeUnit.MILLISECONDS;
        public int writeTimeout = 10000;
        public TimeUnit writeTimeoutUnit = TimeUnit.MILLISECONDS;
        public Set<String> allowedHosts;
        public Bundle extras;
        final List<Interceptor> interceptors = new ArrayList<>();
        EventListener listener;

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            connectTimeout = (int) timeout;
            connectTimeoutUnit = unit;
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readTimeout = (int) timeout;
            readTimeoutUnit = unit;
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            writeTimeout = (int) timeout;
            writeTimeoutUnit = unit;
            return this;
        }

        public Builder allowedHosts(Set<String> hosts) {
            allowedHosts = hosts;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder errorListener(EventListener listener) {
            this.listener = listener;
            return this;
        }

        public RequestSpec build() {
            return new RequestSpec(this);
        }
    }
}
