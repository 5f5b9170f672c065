// Stand-in for the Pangle SDK's own missing internals: the connection that the download library's
// connection factory (PluginHost.ConnectionFactory) opens for a download. No download runs here: no
// connection is opened (written from PluginHost).
package com.bytedance.sdk.openadsdk.core.fc.download;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public final class HttpRequester {
    private HttpRequester() {
    }

    public static HttpResponse request(String url, List<com.ss.android.socialbase.downloader.uv.cy> headers) {
        return null;
    }

    public static class HttpResponse {
        public HttpURLConnection connection;
        public int statusCode;
        public InputStream stream;
        public Map<String, String> headers;
    }
}
