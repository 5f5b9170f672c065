// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/** Told when a call or its connection fails. */
public abstract class EventListener {
    public void callFailed(Call call, IOException e) {
    }

    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) {
    }
}
