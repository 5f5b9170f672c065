package app.image.loader.request;

import com.bumptech.glide.request.RequestListener;

/** Told when an image request fails or its picture is ready (Glide's {@link RequestListener}). */
public interface ImageRequestListener<R> extends RequestListener<R> {
}
