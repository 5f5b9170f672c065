/*
 * Runs a configured bridge. The constructor picks a session, can look up a shared UrlRouter,
 * initializes the session, and sets the static Logger2 and DebugLog flags. The session is a new
 * WebViewJsBridge only when a client is set without a data source; otherwise it is the builder's
 * data source. setValue and the bind methods go through that session and first call
 * checkNotReleased. release destroys the session at most once.
 */
package com.bytedance.sdk.component.dispatch;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.UiThread;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

public class RequestTask {
    private final com.bytedance.sdk.component.widget.SSWebView client;
    private final BaseJsBridge session;

    private final RequestBuilder builder;
    private final List<BridgeListener> callbacks = new ArrayList<>();
    private volatile boolean released = false;
    /**
     * Static and shared by every task. It must be assigned before construction for useCache to
     * find a router; while it is null, init receives a null route.
     */
    public static RouteRegistry routerRegistry;

    public RequestTask(RequestBuilder builder) {
        this.builder = builder;
        UrlRouter route = null;
        if (builder.useCache && routerRegistry != null) {
            // getRoute throws IllegalArgumentException for a cacheKey that the registry does not
            // accept.
            route = routerRegistry.getRoute(builder.cacheKey);
        }
        if (builder.client != null) {
            if (builder.dataSource == null) {
                this.session = new WebViewJsBridge();
            } else {
                this.session = builder.dataSource;
            }
        } else {
            this.session = builder.dataSource;
        }
        this.session.init(builder, route);
        this.client = builder.client;
        // The listener is added even when it is null.
        this.callbacks.add(builder.listener);
        // These are process-wide static flags, so the most recently constructed task decides
        // logging and debug output for all tasks.
        Logger2.setEnabled(builder.logEnabled);

        DebugLog.setDebugEnabled(builder.debug);
    }

    /**
     * After release, the error goes to Logger2.rethrowIfEnabled; if that returns, the caller's
     * operation goes on.
     */
    private void checkNotReleased() {
        if (released) {
            Logger2.rethrowIfEnabled(
                    new IllegalStateException(NativeStringDecoder.decode(new byte[]{}, 129))
            );
        }
    }

    public static RequestBuilder create(com.bytedance.sdk.component.widget.SSWebView client) {
        return new RequestBuilder(client);
    }

    @AnyThread
    public <T> void setValue(String key, T data) {
        checkNotReleased();
        session.sendToJs(key, data);
    }

    public RequestTask bindCallback(String key, SyncHandler<?, ?> callback) {
        // Delegates with a null method.
        return bindCallback(key, null, callback);
    }

    @UiThread
    public RequestTask bindCallback(String key,
                                    String method, SyncHandler<?, ?> callback) {
        checkNotReleased();
        // Handlers are stored in the session's default handler under key; the task keeps only the
        // session.
        session.defaultHandler.registerSyncHandler(key, callback);
        return this;
    }

    public RequestTask bindListener(String key, AsyncTask2.Factory factory) {
        // Delegates with a null method.
        return bindListener(key, null, factory);
    }

    public RequestTask bindFactory(String key, AsyncTask2.Factory factory) {
        // Same call as bindListener(key, factory).
        return bindListener(key, null, factory);
    }

    @UiThread
    public RequestTask bindListener(String key,
                                    String method, AsyncTask2.Factory factory) {
        checkNotReleased();
        session.defaultHandler.registerAsyncHandler(key, factory);
        return this;
    }

    /**
     * A second call returns early, so destroy runs once. released is set only after destroy
     * returns, so an exception from destroy leaves the task usable.
     */
    public void release() {
        if (released) {
            return;
        }

        session.destroy();
        released = true;
        for (Object callback : callbacks) {
        }
    }
}
