package app.image.loader;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

/** One image request of {@link ImageLoader}: what to load, how to fit it, where it goes. */
public class ImageRequest<T> {
    private RequestBuilder<T> builder;

    ImageRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequest<T> load(Object model) {
        builder = builder.load(model);
        return this;
    }

    public ImageRequest<T> loadUrl(String url) {
        return load(url);
    }

    public ImageRequest<T> centerCrop() {
        builder = builder.centerCrop();
        return this;
    }

    public ImageRequest<T> dontAnimate() {
        builder = builder.dontAnimate();
        return this;
    }

    public ImageRequest<T> placeholder(int resourceId) {
        builder = builder.placeholder(resourceId);
        return this;
    }

    /** Loads the picture at this size in pixels. */
    public ImageRequest<T> resize(int width, int height) {
        builder = builder.override(width, height);
        return this;
    }

    /** Keeps the picture as the context's defaults give it (no own transformation). */
    public ImageRequest<T> context() {
        builder = builder.dontTransform();
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }

    /** Loads off the view system; {@code get()} on the answer waits for the picture. */
    public FutureTarget<T> submit() {
        return builder.submit();
    }
}
