package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;

/** One image request of {@link ImageLoader}: what to load, how to fit it, where it goes. */
public class ImageRequest<T> {
    private RequestBuilder<T> builder;

    ImageRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** A request of that type made by the request manager (with its default options and listeners). */
    protected ImageRequest(ImageLoader imageLoader, ImageRequestManager requestManager, Class<T> transcodeClass, Context context) {
        this(requestManager.manager.as(transcodeClass));
    }

    public ImageRequest<T> apply(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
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

    public ImageRequest<T> placeholder(Drawable drawable) {
        builder = builder.placeholder(drawable);
        return this;
    }

    public ImageRequest<T> error(int resourceId) {
        builder = builder.error(resourceId);
        return this;
    }

    public ImageRequest<T> error(Drawable drawable) {
        builder = builder.error(drawable);
        return this;
    }

    public ImageRequest<T> circleCrop() {
        builder = builder.circleCrop();
        return this;
    }

    @SuppressWarnings("unchecked")
    public ImageRequest<T> transform(Transformation<Bitmap>... transformations) {
        builder = builder.transform(transformations);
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
