/*
 * Lazily creates one shared client through double-checked locking and offers static factories that
 * wrap request builders into call objects. A process-wide logging switch is kept in a static flag
 * that defaults to on.
 */
package com.bytedance.sdk.component.net.http.client;

import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.network.interceptor.HttpInterceptor;
import com.bytedance.sdk.component.net.http.client.urlconnection.BridgeCall;
import com.bytedance.sdk.component.httpclient.core.RequestSpec;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.oooo;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.ooOO0o00;

public class HttpClient {
    private static AtomicBoolean logEnabled = new AtomicBoolean(true);

    private static volatile HttpClient instance;

    private HttpClient() {
    }

    /**
     * Double-checked locking: because the instance field is volatile, the unlocked first check can
     * skip the lock once the client exists. The second check inside the lock stops two racing
     * threads from each building a client.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public boolean isLogEnabled() {
        // Reports true when the flag is absent, otherwise its current value.
        return logEnabled == null ? true : logEnabled.get();
    }

    public static RequestConfig newCall(RequestConfig.Builder request) {
        return new BridgeCall(request);
    }

    public static RequestConfig newSpecCall(RequestSpec.Builder request) {
        return new HttpInterceptor(request);
    }

    /**
     * Logs the new value before storing it; the flag is static, so the change is seen by every
     * holder of the shared client.
     */
    public void setLogEnabled(boolean logEnabled) {
        LogUtils.log(ooOO0o00.ooOO0o00(new byte[] {}, 40), oooo.ooOO0o00(new byte[] {}, 62)
                + logEnabled);
        this.logEnabled.set(logEnabled);
    }
}
