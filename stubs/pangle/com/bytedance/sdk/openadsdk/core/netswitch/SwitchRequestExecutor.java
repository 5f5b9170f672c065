// Stand-in for the Pangle SDK's own missing internals: sends the network request that a page hands
// to the SDK's bridge and answers with the status, headers and body (written from its caller,
// jsbridge.NetworkSwitchBridge). The page describes the request as JSON: "url" (http/https),
// optional "method" (GET when absent), "headers" (object) and "body" (text). The request goes to
// the URL given, over HttpURLConnection, on the caller's thread.
package com.bytedance.sdk.openadsdk.core.netswitch;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class SwitchRequestExecutor {
    public static final int ERROR_BAD_REQUEST = 1;
    public static final int ERROR_IO = 2;

    private final SwitchRequestOptions options;

    public SwitchRequestExecutor(Context context, SwitchRequestOptions options) {
        this.options = options == null ? new SwitchRequestOptions() : options;
    }

    public void send(String data, SwitchResultCallback callback) {
        String url;
        String method;
        JSONObject headers;
        String body;
        try {
            JSONObject request = new JSONObject(data);
            url = request.getString("url");
            method = request.optString("method", "GET").toUpperCase(java.util.Locale.ROOT);
            headers = request.optJSONObject("headers");
            body = request.has("body") ? request.optString("body") : null;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                throw new IllegalArgumentException("not an http(s) url");
            }
        } catch (Exception e) {
            callback.onResult(false, -1, ERROR_BAD_REQUEST, String.valueOf(e.getMessage()), null, null);
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(options.connectTimeoutMs);
            connection.setReadTimeout(options.readTimeoutMs);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Iterator<String> it = headers.keys(); it.hasNext(); ) {
                    String name = it.next();
                    connection.setRequestProperty(name, headers.optString(name));
                }
            }
            if (body != null && !"GET".equals(method)) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = stream.read(chunk)) > 0) {
                        buffer.write(chunk, 0, n);
                    }
                    text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
                }
            }
            boolean success = status >= 200 && status < 300;
            callback.onResult(success, status, 0, connection.getResponseMessage(), connection.getHeaderFields(), text);
        } catch (Exception e) {
            callback.onResult(false, -1, ERROR_IO, String.valueOf(e.getMessage()), null, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
