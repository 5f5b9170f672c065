// Stand-in for the Pangle SDK's own missing internals: fetches an ad's image material ahead of its
// showing (the splash cache). It reads the url on a worker thread and answers the callback; an
// empty url or a failed read answers onError. Nothing is decoded or stored.
package com.bytedance.sdk.openadsdk.core.device2;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.openadsdk.core.image.load.ImageResult;
import com.bytedance.sdk.openadsdk.network.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageUtils {
    private ImageUtils() {
    }

    public interface LoadCallback {
        void onSuccess(ImageResult result, NetResponse response);

        void onError();
    }

    public static void loadMaterial(final ImageRequest request, int width, int height, final LoadCallback callback,
                                    String cacheDir, int type, Object eventListener, boolean fromSplash) {
        if (request == null || TextUtils.isEmpty(request.getUrl())) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(new ImageResult(out.toByteArray()), null);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError();
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "tt-image-load").start();
    }
}
