/*
 * Stands for the Kuaishou ad SDK's connection instrumentation (com.kwad.sdk.core.network.ConnectionWrapper), an
 * SDK internal not in this tree, which hooks its network monitoring into a connection. No monitoring here:
 * the connection is left as it is.
 */
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionWrapper {
    private ConnectionWrapper() {
    }

    public static void wrapHttpURLConnection(HttpURLConnection connection) {
    }
}
