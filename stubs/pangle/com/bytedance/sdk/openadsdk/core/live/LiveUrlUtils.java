// Stand-in for the Pangle SDK's own missing internals: the live-room URL helpers (written from
// their caller live.bridge.LiveAdBridge): a URI's query parameter, and a URI with parameters added.
package com.bytedance.sdk.openadsdk.core.live;

import android.net.Uri;

import java.util.Map;

public final class LiveUrlUtils {
    private LiveUrlUtils() {
    }

    public static Uri appendParams(Uri uri, Map<String, String> params) {
        if (uri == null || params == null) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    public static String getQueryParam(Uri uri, String name) {
        if (uri == null || name == null) {
            return null;
        }
        try {
            return uri.getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
