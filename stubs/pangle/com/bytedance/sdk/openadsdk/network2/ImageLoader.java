// Stand-in for the Pangle SDK's own missing internals: warms an ad's images ahead of their showing
// (AdMetricsHelper: the feed video's cover and icon). A request reads its url on a worker thread
// and answers the callback; nothing is decoded or stored.
package com.bytedance.sdk.openadsdk.network2;

import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.component.net.ResponseCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoader {
    private final String url;

    private ImageLoader(String url) {
        this.url = url;
    }

    public static ImageLoader load(String url) {
        return new ImageLoader(url);
    }

    public void setCallback(final ResponseCallback callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    while (in.read(buffer) > 0) {
                        // read through: the image only warms the connection's cache
                    }
                }
                callback.onResponse(new NetResponse(code, connection.getResponseMessage(), null, null, false));
            } catch (Exception e) {
                callback.onError(-1, String.valueOf(e.getMessage()), e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "tt-image-warm").start();
    }
}
