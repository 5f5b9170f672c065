// Stand-in for com.bytedance.vf.report.Transport, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.report;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The monitor's uploader. The server's address is a setting (system property
 * "pangle.monitor.base_url"); with none set nothing is sent.
 */
public class Transport {
    public static volatile boolean classAvailable;

    public enum NetworkType {
        NONE, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, WIFI
    }

    public static String getBaseUrl(Map<String, Object> params) {
        return System.getProperty("pangle.monitor.base_url", "");
    }

    /** Sends the request; answers the HTTP status, or -1 when nothing could be sent. */
    public static int send(NetRequest request) {
        if (request.getUrl() == null || !request.getUrl().startsWith("http")) {
            return -1;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (request.isPost()) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                byte[] body = request.getBody() == null ? new byte[0] : request.getBody();
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body);
                }
            }
            int code = conn.getResponseCode();
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                if (in != null) {
                    byte[] buf = new byte[1024];
                    while (in.read(buf) > 0) {
                        // drain
                    }
                }
            }
            return code;
        } catch (Exception e) {
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
