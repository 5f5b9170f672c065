/*
 * Adapts a live HttpURLConnection to the NetResponse API. Status, headers and message are read
 * from the connection on each call, and body() wraps its input stream. RealCall.doRequest fills
 * the send and receive timestamps and the timer after construction, and metrics() wraps that
 * timer.
 */
package com.bytedance.sdk.component.net.http.client.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Headers2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Protocol;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.ResponseBody2;
import com.bytedance.sdk.component.net.http.ResponseMetrics;
import com.bytedance.sdk.component.httpclient.core.RequestTimer;
import com.natives.codec.strings.oooo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpUrlResponse extends NetResponse {
    public HttpURLConnection connection;
    public Request2 request;
    public long sentAtMillis;
    public long receivedAtMillis;
    public RequestTimer timer = null;

    public HttpUrlResponse(HttpURLConnection conn, Request2 rq) {
        this.connection = conn;
        this.request = rq;
    }

    @Override
    public int code() {
        // -1 marks a status that could not be read, which also makes isSuccessful false.
        int code = -1;
        try {
            code = connection.getResponseCode();
        } catch (Exception e) {
        }
        return code;
    }

    @Override
    public boolean isSuccessful() {
        // Only the 2xx range counts as success; for example 204 passes and 304 does not.
        return code() >= 200 && code() < 300;
    }

    @Override
    public long sentRequestAtMillis() {
        return sentAtMillis;
    }

    @Override
    public long receivedResponseAtMillis() {
        return receivedAtMillis;
    }

    @Override
    public Headers2 headers() {
        List<String> headerPairs = new ArrayList<String>();
        // Flattens multi-valued headers into alternating name and value entries for Headers2; a
        // header with two values yields two name/value pairs. On a 206 partial response, one fixed
        // header name, compared case-insensitively, is left out.
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String v : entry.getValue()) {
                if (oooo.ooOO0o00(new byte[] {}, 183).equalsIgnoreCase(entry.getKey()) && code() == 206) {
                } else {
                    headerPairs.add(entry.getKey());
                    headerPairs.add(v);
                }
            }
        }
        return new Headers2(headerPairs.toArray(new String[headerPairs.size()]));
    }

    @Override
    public ResponseBody2 body() {
        // A new body wrapper is built on every call. If opening the connection's input stream
        // throws, as HttpURLConnection does for error statuses, null is returned.
        try {
            ResponseBody2 body = new UrlConnectionResponseBody(connection);
            return body;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void close() {
        try {
            // Closes through a fresh body, which closes the stream and disconnects; a null body's
            // exception is swallowed.
            body().close();
        } catch (Exception e) {
        }
    }

    @Override
    public String headerOrDefault(String name, String defValue) {
        String val = "";
        val = header(name);
        // An absent or empty header value falls back to defValue.
        if (!TextUtils.isEmpty(val)) {
            val = header(name);
        } else {
            val = defValue;
        }
        return val;
    }

    @Override
    public String header(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String message() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public Protocol protocol() {
        // Always reports HTTP/1.1, whatever the connection actually used.
        return Protocol.HTTP_1_1;
    }

    @Override
    public ResponseMetrics metrics() {
        return new ResponseMetrics(timer);
    }
}
