/*
 * Collects settings for a bridge task on a mutable builder, and build turns them into a
 * RequestTask. Both constructors preset url and cacheKey to fixed strings, and the second one also
 * stores a web view client. validate runs inside build, so an incomplete configuration fails there
 * and not in the setters. A converter must always be supplied through setConverter.
 */
package com.bytedance.sdk.component.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.LinkedHashSet;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

public class RequestBuilder {
    /**
     * Insertion-ordered sets, created empty and not filled by this class.
     */
    public final Set<String> headers = new LinkedHashSet<>();
    public com.bytedance.sdk.component.widget.SSWebView client;
    public Context context;
    public boolean forceRefresh;
    public final Set<String> tags = new LinkedHashSet<>();
    public boolean debug;
    public String cacheKey;
    public boolean useCache;
    public String url;
    public boolean hasDefaultHandler;
    public boolean logEnabled;
    public BaseJsBridge dataSource;
    public JsonConverter converter;
    public BridgeListener listener;
    public ResponseInterceptor errorHandler;

    public UrlMatcher.MatchRule loadHandler;

    /**
     * && binds tighter than ||, so there are three separate failure cases: no client, no default
     * handler and no data source; a client with an empty url; or no converter. For example, a
     * client, a converter and an empty url throw.
     */
    private void validate() {
        if (client == null && !hasDefaultHandler && dataSource == null
                || TextUtils.isEmpty(url) && client != null
                || converter == null) {
            throw new IllegalArgumentException(StringDecodeKt.decode(new byte[]{}, 119));
        }
    }

    public Context getContext() {
        return context;
    }

    public RequestBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RequestBuilder setDataSource(BaseJsBridge dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    /**
     * Passes this builder itself to RequestTask, which keeps the reference. Changing the builder
     * after build is therefore visible through the task.
     */
    public RequestTask build() {
        validate();
        return new RequestTask(this);
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Each call wraps the serializer in a new JsonConverter and replaces the previous one.
     */
    public RequestBuilder setConverter(ObjectSerializer converter) {
        this.converter = JsonConverter.create(converter);
        return this;
    }

    public RequestBuilder setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public RequestBuilder enableForceRefresh() {
        this.forceRefresh = true;
        return this;
    }

    public RequestBuilder() {
        url = StringDecodeKt.decode(new byte[]{}, 132);
        cacheKey = StringDecodeKt.decode(new byte[]{}, 195);
    }

    public RequestBuilder(com.bytedance.sdk.component.widget.SSWebView client) {
        url = NativeStringDecoder.decode(new byte[]{}, 223);
        cacheKey = StringDecodeKt.decode(new byte[]{}, 27);
        this.client = client;
    }
}
