/*
 * Stands for the Kuaishou ad SDK's listener of ad pages (com.kwad.components.core.proxy.AdProxyListener), an
 * SDK internal not in this tree: told of each page made and ended (both forms: typed and untyped).
 */
package com.kwad.components.core.proxy;

public abstract class AdProxyListener {
    public void onProxyCreated(AdProxy proxy) {
    }

    public void onProxyDestroyed(AdProxy proxy) {
    }

    public abstract void onCreated(Object adProxy);

    public abstract void onDestroyed(Object adProxy);
}
