/*
 * Stands for the Kuaishou ad SDK's common request values (com.kwad.sdk.core.network.NetworkParams), an SDK
 * internal not in this tree: the user agent, SDK version and app id sent with every request.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.api.KsAdSDK;

public final class NetworkParams {
    private NetworkParams() {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }

    public static String getAppId() {
        String appId = KsAdSDK.getAppId();
        return appId == null ? "" : appId;
    }

    /** Puts the common values on a HttpURLConnection request (the user agent). */
    public static void applyTo(java.net.HttpURLConnection connection) {
        String agent = getUserAgent();
        if (connection != null && !agent.isEmpty()) {
            connection.setRequestProperty("User-Agent", agent);
        }
    }
}
