package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * The app's image loading (over Glide): {@code ImageLoader.with(view or context)} gives the requests
 * that live as long as that view or context; each loads a picture by URL, file path or resource into
 * an image view.
 */
public final class ImageLoader {
    private final RequestManager manager;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public ImageRequest<Bitmap> asBitmap() {
        return new ImageRequest<>(manager.asBitmap());
    }

    public ImageRequest<GifDrawable> asGif() {
        return new ImageRequest<>(manager.asGif());
    }

    /** A picture drawn as it comes (the plain drawable request). */
    public ImageRequest<Drawable> asPro() {
        return new ImageRequest<>(manager.asDrawable());
    }

    public ImageRequest<Drawable> load(Object model) {
        return asPro().load(model);
    }

    public ImageRequest<Drawable> loadUrl(String url) {
        return load(url);
    }
}
