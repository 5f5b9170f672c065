/*
 * Stands for the Kuaishou ad SDK's full-screen ad page (com.kwad.components.core.proxy.AdProxy), an SDK
 * internal not in this tree: a page that tells AdProxyRegistry when it is made and when it ends.
 */
package com.kwad.components.core.proxy;

public class AdProxy {
    public void onCreate() {
        AdProxyRegistry.getInstance().notifyCreated(this);
    }

    public void onDestroy() {
        AdProxyRegistry.getInstance().notifyDestroyed(this);
    }
}
