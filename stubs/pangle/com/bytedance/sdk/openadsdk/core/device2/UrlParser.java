// Stand-in for the Pangle SDK's own missing internals: a URL's query parameters as a map (written
// from its caller live.bridge.DeepLinkHandler); null for a URL that has none or can't be read.
package com.bytedance.sdk.openadsdk.core.device2;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class UrlParser {
    private UrlParser() {
    }

    public static Map<String, String> parseParams(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (!uri.isHierarchical() || uri.getQuery() == null) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
            return params;
        } catch (Exception e) {
            return null;
        }
    }

    /** (for clickhandler.DeepLinkHandler) the URL with its query set to the given parameters. */
    public static String appendParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon().clearQuery();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build().toString();
    }
}
