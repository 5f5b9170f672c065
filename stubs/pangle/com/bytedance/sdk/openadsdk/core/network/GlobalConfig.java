// Stand-in for the Pangle SDK's own missing internals: where the page interceptor and the page
// cache get the SDK's HTTP client (written from web.WebResourceInterceptor and
// webcache.WebResourceCache): the SDK's one HTTP client config, core.GlobalConfig's NetworkClient's.
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.net.http.RequestConfig;

public final class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    private final NetConfig netConfig = new NetConfig();

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public NetConfig getNetConfig() {
        return netConfig;
    }

    public static final class NetConfig {
        public RequestConfig getClient() {
            return com.bytedance.sdk.openadsdk.core.GlobalConfig.getInstance().getNetClient().getConfig();
        }

        /** The client under the page cache's name. */
        public RequestConfig getRequestConfig() {
            return getClient();
        }
    }
}
