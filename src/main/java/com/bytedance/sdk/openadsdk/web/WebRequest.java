/*
 * Wraps a WebView resource request as a URI, method and header map that the interceptor uses for
 * its network fetch. A non-empty URL string overrides the request's URI and method, while the
 * headers still come from the request when one is given.
 */
package com.bytedance.sdk.openadsdk.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import java.util.Map;

import app.codec.strings.ooOO0o00;

public class WebRequest {
    private String method;
    private Uri uri;
    private Map<String, String> headers;

    public WebRequest(WebResourceRequest request, String url) {
        if (request != null) {
            this.uri = request.getUrl();
            this.method = request.getMethod();
            this.headers = request.getRequestHeaders();
        }
        // With a null request and an empty URL, all three fields stay null.
        if (!TextUtils.isEmpty(url)) {
            this.uri = Uri.parse(url);
            this.method = ooOO0o00.ooOO0o00(new byte[]{}, 172);
        }
    }

    public Uri getUri() {
        return this.uri;
    }

    public String getMethod() {
        return this.method;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }
}
