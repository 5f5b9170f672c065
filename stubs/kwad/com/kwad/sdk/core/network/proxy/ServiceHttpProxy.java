/*
 * Stands for the Kuaishou ad SDK's host-supplied HTTP proxy (com.kwad.sdk.core.network.proxy.ServiceHttpProxy),
 * an SDK internal not in this tree. No host supplies one here: it downloads as the SDK's own proxy does.
 */
package com.kwad.sdk.core.network.proxy;

public class ServiceHttpProxy extends DefaultHttpProxy {
}
