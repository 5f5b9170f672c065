/* Stands for the Pangle SDK image loader's default network client: a GET over HttpURLConnection. */
package com.bytedance.sdk.component.imageload.net;

import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.NetworkClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlConnectionClient implements NetworkClient {
    @Override
    public NetResponse call(NetRequest request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
                    conn.addRequestProperty(e.getKey(), e.getValue());
                }
            }
            int code = conn.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty()) {
                    headers.put(e.getKey(), e.getValue().get(0));
                }
            }
            if (code != 200) {
                return new NetResponse(code, conn.getResponseMessage(), null, headers, false);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return new NetResponse(code, conn.getResponseMessage(), out.toByteArray(), headers, false);
        } finally {
            conn.disconnect();
        }
    }
}
