// Stand-in for the Pangle SDK's own missing internals: warms an ad's images ahead of their showing
// (AdMetricsHelper: the feed video's cover and icon). A request reads its url on a worker thread
// and answers the callback; nothing is decoded or stored. A bitmap request (core.frequency.BlurImageSender:
// pixel format, mode, execute) reads the url on a worker thread and answers the decoded bitmap;
// into(view) (the feedback page's layout) sets that bitmap on the view.
package com.bytedance.sdk.openadsdk.network2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.sdk.component.imageloader.ImageCallback;

import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.component.net.ResponseCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoader {
    private final String url;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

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

    public ImageLoader bitmapConfig(Bitmap.Config config) {
        this.bitmapConfig = config;
        return this;
    }

    public ImageLoader setMode(int mode) {
        return this;
    }

    public void execute(final ImageCallback<Bitmap> callback, int priority) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = bitmapConfig;
                final Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    callback.onFailure(connection.getResponseCode(), "", null);
                } else {
                    callback.onResponse(() -> bitmap);
                }
            } catch (Exception e) {
                callback.onFailure(-1, String.valueOf(e.getMessage()), e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "tt-image-load").start();
    }

    public void into(final android.widget.ImageView view) {
        execute(new ImageCallback<Bitmap>() {
            @Override
            public void onResponse(final com.bytedance.sdk.component.imageloader.ImageResponse<Bitmap> response) {
                view.post(() -> view.setImageBitmap(response.getResult()));
            }

            @Override
            public void onFailure(int code, String message, Throwable error) {
            }
        }, 0);
    }

    // (for the reward screen's bottom bar CountdownController) the request's retries (none
    // here: one read), its pixel format, and a load handed on to execute
    public ImageLoader setRetryTimes(int times) {
        return this;
    }

    public ImageLoader setConfig(Bitmap.Config config) {
        return bitmapConfig(config);
    }

    public void into(final ImageCallback<Bitmap> callback, int priority) {
        execute(callback, priority);
    }
}
