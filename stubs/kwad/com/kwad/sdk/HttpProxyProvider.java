/*
 * Stands for the Kuaishou ad SDK's proxy source (com.kwad.sdk.HttpProxyProvider), an SDK internal not in this
 * tree: the host-supplied proxy when the config turns it on (ServiceHttpProxy).
 */
package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.ServiceHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

public final class HttpProxyProvider {
    private HttpProxyProvider() {
    }

    public static AdHttpProxy getProxy() {
        return new ServiceHttpProxy();
    }
}
