// Stand-in for the Pangle SDK's own missing internals: the endpoint the settings point a request kind
// at (written from its callers: the latest value per key is kept).
package com.bytedance.sdk.openadsdk.core.network.endpoint.store;

import java.util.concurrent.ConcurrentHashMap;

public final class EndpointConfig {
    private static final ConcurrentHashMap<String, String> ENDPOINTS = new ConcurrentHashMap<>();

    private EndpointConfig() {
    }

    public static void update(String key, String value) {
        if (key != null && value != null) {
            ENDPOINTS.put(key, value);
        }
    }
}
