/*
 * Decides whether a URL's host contains any entry from a fixed host list or from the hosts
 * returned by ConfigHelper.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

public final class UrlHostMatcher {

    private static final String[] blockedHosts = {};

    public static boolean isBlockedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            URI uri = new URI(url);
            String host = uri.getHost();

            // A match in either list blocks the URL; a URL with no host, such as a relative path,
            // yields a null host and is not blocked.
            return matchesBlockedHost(host) || matchesConfiguredHost(host);
        } catch (Exception e) {
            // URLs that make the URI constructor throw are treated as not blocked.
            return false;
        }
    }

    private static boolean matchesBlockedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String blockedHost : blockedHosts) {
            // This tests containment, not equality, so host "cdn.example.com" matches the entry
            // "example.com".
            if (host.contains(blockedHost)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesConfiguredHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String configuredHost : ConfigHelper.getConfiguredHosts()) {
            if (host.contains(configuredHost)) {
                return true;
            }
        }
        return false;
    }
}
