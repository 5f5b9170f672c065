// Stand-in for the Pangle SDK's own missing internals: where the stack-trace reporter
// (core.stacktrace.StackTraceReporter) gets the SDK's HTTP client: GlobalConfig's net client.
package com.bytedance.sdk.openadsdk.core.net;

import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;

public final class NetClientProvider {
    private static final NetClientProvider INSTANCE = new NetClientProvider();
    private final NetworkModule module = new NetworkModule();

    public static NetClientProvider getInstance() {
        return INSTANCE;
    }

    public NetworkModule getNetworkModule() {
        return module;
    }

    public static final class NetworkModule {
        public NetworkClient getHttpClient() {
            return GlobalConfig.getInstance().getNetClient();
        }
    }
}
