// Stand-in for the Pangle SDK's own missing internals: resolves a link that a page hands to the
// bridge (core/jsbridge3/ParseHandler) into its parts: scheme, host, path and query parameters.
package com.bytedance.sdk.openadsdk.core.resolve.info;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoResolver {
    private InfoResolver() {
    }

    public static JSONObject resolve(String url) throws JSONException {
        Uri uri = Uri.parse(url);
        JSONObject info = new JSONObject();
        info.put("result", 0);
        info.putOpt("scheme", uri.getScheme());
        info.putOpt("host", uri.getHost());
        info.putOpt("path", uri.getPath());
        JSONObject query = new JSONObject();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                query.put(name, uri.getQueryParameter(name));
            }
        }
        info.put("query", query);
        return info;
    }
}
