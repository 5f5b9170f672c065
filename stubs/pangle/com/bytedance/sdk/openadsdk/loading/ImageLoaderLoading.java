// Stand-in for the Pangle SDK's own missing internals: the image loader's request builder (written
// from its caller core.image.loader.ImageLoader). The loader core can't be had: a request reads
// its url through network2.ImageLoader (HttpURLConnection, decoded in the asked pixel format);
// key, size, tag, scale type, options and the disk cache switch are taken and not used.
package com.bytedance.sdk.openadsdk.loading;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.imageloader.ImageCallback;
import com.bytedance.sdk.openadsdk.network2.ImageLoader;

public final class ImageLoaderLoading {
    private final String url;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    private ImageLoaderLoading(String url) {
        this.url = url;
    }

    public static ImageLoaderLoading request(String url) {
        return new ImageLoaderLoading(url);
    }

    public ImageLoaderLoading key(String key) { return this; }
    public ImageLoaderLoading width(int width) { return this; }
    public ImageLoaderLoading height(int height) { return this; }
    public ImageLoaderLoading tag(String tag) { return this; }
    public ImageLoaderLoading scaleType(ImageView.ScaleType scaleType) { return this; }
    public ImageLoaderLoading tagEnabled(boolean enabled) { return this; }
    public ImageLoaderLoading options(LoadOptions options) { return this; }
    public ImageLoaderLoading ignoreDiskCache(boolean ignore) { return this; }

    public ImageLoaderLoading config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(ImageCallback callback) {
        load(callback, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(ImageCallback callback, int retryCount) {
        ImageLoader.load(url).bitmapConfig(config).execute(callback, retryCount);
    }
}
