// Stand-in for the Pangle SDK's own missing internals: holds the SDK's one network client (written
// from its callers): the component library's client with the SDK's usual timeouts.
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.network.NetworkClient;

import java.util.concurrent.TimeUnit;

public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();
    private volatile NetworkClient client;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public NetworkClient getClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new NetworkClient.Builder()
                            .setConnectTimeout(10, TimeUnit.SECONDS)
                            .setReadTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /** the client under the obfuscated network holder's name (core.if_.cy). */
    public com.bytedance.sdk.component.network.NetworkClient s() {
        return getClient();
    }
}
