package app.image.loader.request;

import com.bumptech.glide.request.RequestOptions;

/** The options of an image request (Glide's {@link RequestOptions}): placeholder, size, transformations, caching. */
public class ImageRequestOptions extends RequestOptions {
}
