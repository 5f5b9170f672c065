// Stand-in for the Pangle SDK's plain HTTP GET of a tracking URL, a part of the SDK that this tree
// lacks; written from its callers (HttpURLConnection).
package com.bytedance.sdk.component.tracking.api.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class RawRequest {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String url;

    public void addHeader(String name, String value) {
        if (name != null && !name.isEmpty() && value != null) {
            headers.put(name, value);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Response2 execute() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
            }
            return new Response2(code, conn.getResponseMessage(), out.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
