/*
 * Holds per-request timeouts, protocols, allowed hosts, extras and interceptors. Builder keeps its
 * own copy of each setting and, when HttpClient.getInstance().isLogEnabled() is true at
 * construction, also a RequestSpec.Builder delegate that mirrors some setters. build hands the
 * delegate to HttpClient.newSpecCall in that case, and the builder itself to HttpClient.newCall
 * otherwise. The two constructors map either kind of builder onto the fields, and the RequestSpec
 * one keeps that builder in configBuilder so toBuilder can reuse it.
 */
package com.bytedance.sdk.component.net.http;

import android.os.Bundle;

import com.bytedance.sdk.component.httpclient.core.Interceptor;
import com.bytedance.sdk.component.httpclient.core.RequestSpec;
import com.bytedance.sdk.component.httpclient.core.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.net.http.client.HttpClient;
import com.bytedance.sdk.component.net.http.client.adapter.ChainAdapter;
import com.bytedance.sdk.component.network.interceptor.ErrorListener;
import com.bytedance.sdk.component.net.http.client.adapter.ErrorListenerAdapter;
import com.bytedance.sdk.component.net.http.client.adapter.ResponseAdapter;
import com.bytedance.sdk.component.net.http.internal.Util;

public class RequestConfig extends BaseConfig implements Cloneable{
    public  long connectTimeout;
    public TimeUnit connectUnit;
    public  long readTimeout;
    public TimeUnit readUnit;
    public  long writeTimeout;
    public TimeUnit writeUnit;
    public Bundle extras;
    public List<Interceptor2> interceptors;
    public RequestSpec.Builder configBuilder;
    public List<Protocol> protocols ;

    public Set<String> allowedHosts;
    /**
     * Lists HTTP_2 before HTTP_1_1; the Builder(String) constructor applies it, while the
     * no-argument constructor leaves protocols null.
     */
    public static final List<Protocol> DEFAULT_PROTOCOLS = Util.immutableList(
            new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1});
    public static final class Builder {
        public ErrorListener cache;


        /**
         * 10 * 1000 in MILLISECONDS gives a 10-second default for each of the three timeouts.
         */
        public long connectTimeout = 10 * 1000L;
        public TimeUnit connectUnit = TimeUnit.MILLISECONDS;
        public  long readTimeout = 10 * 1000L;
        public TimeUnit readUnit = TimeUnit.MILLISECONDS;
        public  long writeTimeout = 10 * 1000L;
        public TimeUnit writeUnit = TimeUnit.MILLISECONDS;
        public List<Protocol> protocols;
        public final List<Interceptor2> interceptors = new ArrayList<>();
        public Set<String> allowedHosts;
        public Bundle extras;
        // Receives the same settings when the client is enabled.
        private RequestSpec.Builder delegate;


        /**
         * The delegate gets the value only when isLogEnabled() is also true at this call, whereas
         * allowedHosts and extras forward whenever a delegate exists.
         */
        public Builder writeTimeout(long writeTimeout, TimeUnit unit) {
            this.writeTimeout = writeTimeout;
            this.writeUnit = unit;
            if(HttpClient.getInstance().isLogEnabled()) {
                if(delegate != null) {
                    delegate.writeTimeout(writeTimeout, unit);
                }
            }
            return this;
        }
        /**
         * When enabled, the delegate is the same object as requestConfig.configBuilder, so edits
         * through this builder also change the source config's builder.
         */
        public Builder(RequestConfig requestConfig) {
            this.connectTimeout = requestConfig.connectTimeout;
            this.connectUnit = requestConfig.connectUnit;
            this.readTimeout = requestConfig.readTimeout;
            this.readUnit = requestConfig.readUnit;
            this.writeTimeout = requestConfig.writeTimeout;
            this.writeUnit = requestConfig.writeUnit;
            this.protocols = requestConfig.protocols;
            this.allowedHosts = requestConfig.allowedHosts;
            if(HttpClient.getInstance().isLogEnabled()) {
                delegate = requestConfig.configBuilder;
            }
            if(delegate != null) {
                // The long timeouts are cast to int, which keeps 10000 as it is but wraps values
                // above Integer.MAX_VALUE.
                delegate.connectTimeout = (int) requestConfig.connectTimeout;
                delegate.connectTimeoutUnit = requestConfig.connectUnit;
                delegate.readTimeout = (int) requestConfig.readTimeout;
                delegate.readTimeoutUnit = requestConfig.readUnit;
                delegate.writeTimeout = (int) requestConfig.writeTimeout;
                delegate.writeTimeoutUnit = requestConfig.writeUnit;
                delegate.allowedHosts = requestConfig.allowedHosts;
                delegate.extras = requestConfig.extras;
            }
        }

        public Builder allowedHosts(Set<String> allowedHosts) {
            this.allowedHosts = allowedHosts;
            if(delegate != null) {
                delegate.allowedHosts(allowedHosts);
            }
            return this;
        }
        /**
         * For example [HTTP_2, SPDY_3, HTTP_1_1] is stored as [HTTP_2, HTTP_1_1]; a list without
         * HTTP_1_1, with HTTP_1_0 or with null throws, and the result is not forwarded to the
         * delegate.
         */
        public Builder protocols(List<Protocol> protocols) {
            // Create a private copy of the list.
            protocols = new ArrayList<>(protocols);

            // Validate that the protocol list contains the required protocols.
            if (!protocols.contains(Protocol.HTTP_1_1))
                throw new IllegalArgumentException(StringDecodeKt.decodeString(new byte[]{}, 228) + protocols);

            if (protocols.contains(Protocol.HTTP_1_0))
                throw new IllegalArgumentException(StringDecodeKt.decodeString(new byte[]{}, 192) + protocols);
            if (protocols.contains(null))
                throw new IllegalArgumentException(StringDecodeKt.decodeString(new byte[]{}, 95));

            // List.remove drops only the first SPDY_3, so a duplicate entry would stay.
            protocols.remove(Protocol.SPDY_3);

            this.protocols = Collections.unmodifiableList(protocols);
            return this;
        }

        /**
         * The interceptor is stored here, and when a delegate is in use it is also wrapped: the
         * delegate's chain becomes a ChainAdapter and the result must be a ResponseAdapter, whose
         * inner Response is returned, or the cast throws.
         */
        public Builder interceptor(Interceptor2 interceptor) {
            this.interceptors.add(interceptor);
            if(HttpClient.getInstance().isLogEnabled()) {
                if(delegate != null) {
                    delegate.addInterceptor(new Interceptor() {

                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            ChainAdapter chainImpl= new ChainAdapter(chain);
                            ResponseAdapter response2 = (ResponseAdapter) interceptor.intercept(chainImpl);
                            return response2.response;

                        }
                    });
                }
            }
            return this;
        }

        public Builder extras(Bundle extras) {
            this.extras = extras;
            if(delegate != null) {
                delegate.extras=  extras;
            }
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            this.connectTimeout = timeout;
            this.connectUnit = unit;
            if(HttpClient.getInstance().isLogEnabled()) {
                if(delegate != null) {
                    delegate.connectTimeout(timeout, unit);
                }
            }
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            this.readTimeout = timeout;
            this.readUnit = unit;
            if(HttpClient.getInstance().isLogEnabled()) {
                if(delegate != null) {
                    delegate.readTimeout(timeout, unit);
                }
            }
            return this;
        }

        /**
         * The listener is kept in the cache field and, for the delegate, wrapped in an
         * ErrorListenerAdapter.
         */
        public Builder cache(ErrorListener errorListener ) {
            this.cache = errorListener;
            if(HttpClient.getInstance().isLogEnabled()) {
                if(delegate != null) {
                    delegate.errorListener(new ErrorListenerAdapter(errorListener));
                }
            }
            return this;
        }

        public RequestConfig build() {
            if(HttpClient.getInstance().isLogEnabled()) {
                return    HttpClient.newSpecCall(delegate);
            }
            return HttpClient.newCall(this);
        }

        public Builder(){
            if(HttpClient.getInstance().isLogEnabled()) {
                delegate = new RequestSpec.Builder();
            }
        }
        public Builder(String host){
            protocols = DEFAULT_PROTOCOLS;
            if(HttpClient.getInstance().isLogEnabled()) {
                delegate = new RequestSpec.Builder();
            }
        }
    }


    /**
     * Built from a fresh Builder, so it gets 10-second timeouts, no interceptors and null
     * protocols.
     */
    public RequestConfig() {
        this(new Builder());
    }
    public Builder toBuilder(){
        return new Builder(this);
    }

    /**
     * The interceptor list is shared with the builder, not copied, and the builder's extras are
     * not carried over.
     */
    public RequestConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.connectUnit = builder.connectUnit;
        this.readUnit = builder.readUnit;
        this.writeUnit = builder.writeUnit;
        this.interceptors = builder.interceptors;
        protocols = builder.protocols;
        allowedHosts = builder.allowedHosts;
    }
    /**
     * The int timeouts widen to long; interceptors and protocols stay null, and the builder is
     * kept as configBuilder for toBuilder.
     */
    public RequestConfig(RequestSpec.Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.connectUnit = builder.connectTimeoutUnit;
        this.readUnit = builder.readTimeoutUnit;
        this.writeUnit = builder.writeTimeoutUnit;
        this.allowedHosts = builder.allowedHosts;
        configBuilder = builder;
    }
    /** The call for one request, as the request types of component/http name it. */
    public Call2 newCall(Request2 request) {
        return createCall(request);
    }

    public Call2 createCall(Request2 request){
        return null;
    }

    public AbstractDispatcher createCallFactory(){
        return null;
    }
}
