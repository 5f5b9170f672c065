/*
 * Stands for the Kuaishou ad SDK's proxy switch service (com.kwad.sdk.service.config.ProxyConfigService), an SDK
 * internal not in this tree, fetched from ServiceProvider (none is registered here, so the SDK's own proxy is used).
 */
package com.kwad.sdk.service.config;

public interface ProxyConfigService {
    boolean isProxyEnabled();
}
