package com.bytedance.sdk.component.network.interceptor;

import com.bytedance.sdk.component.httpclient.core.Call;
import com.bytedance.sdk.component.httpclient.core.Protocol;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/** Told when a request of the HTTP client fails. */
public interface ErrorListener {
    void callFailed(Call call, IOException e);

    void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e);
}
