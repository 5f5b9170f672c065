package com.bytedance.sdk.component.net.http.client.adapter;

import com.bytedance.sdk.component.httpclient.core.Call;
import com.bytedance.sdk.component.httpclient.core.EventListener;
import com.bytedance.sdk.component.httpclient.core.Protocol;
import com.bytedance.sdk.component.network.interceptor.ErrorListener;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/** Hands the client's failure events on to an {@link ErrorListener}. */
public class ErrorListenerAdapter extends EventListener {
    private final ErrorListener listener;

    public ErrorListenerAdapter(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void callFailed(Call call, IOException e) {
        if (listener != null) {
            listener.callFailed(call, e);
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) {
        if (listener != null) {
            listener.connectFailed(call, address, proxy, protocol, e);
        }
    }
}
