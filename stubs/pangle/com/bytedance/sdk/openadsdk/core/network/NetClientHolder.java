// Stand-in for the Pangle SDK's own missing internals: where the template caches get the SDK's HTTP
// client (written from its caller: GlobalConfig's net client).
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;

public final class NetClientHolder {
    private static final NetClientHolder INSTANCE = new NetClientHolder();

    public static NetClientHolder getInstance() {
        return INSTANCE;
    }

    public NetworkClient getClient() {
        return GlobalConfig.getInstance().getNetClient();
    }

    /** The page cache's HTTP client (webcache.WebResourceCache): the page interceptor's. */
    public com.bytedance.sdk.openadsdk.core.network.GlobalConfig.NetConfig getNetwork() {
        return com.bytedance.sdk.openadsdk.core.network.GlobalConfig.getInstance().getNetConfig();
    }
}
