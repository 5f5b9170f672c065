/*
 * Part of the Kuaishou ad SDK stand-in: the setting that points the SDK's ad requests at an ad server.
 * The real SDK talks to its own remote hosts; here the address is a setting (system property
 * "kwad.adserver.url", e.g. a local test server). Unset, no request is sent and the load fails.
 */
package com.kwad.sdk.core.network;

public final class AdServerSetting {
    public static final String PROPERTY = "kwad.adserver.url";

    private AdServerSetting() {
    }

    /** The ad server's base address, or null when none is set. */
    public static String baseUrl() {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static boolean isSet() {
        return baseUrl() != null;
    }
}
