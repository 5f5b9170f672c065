package app.icon.module;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;

import app.image.loader.request.ImageRequestOptions;

/**
 * The module's request options (what Glide's annotation processor makes as the app's options class):
 * the loader's options, whose {@link #apply} keeps this type so the request manager can store them as its own.
 */
public final class ImageOptions extends ImageRequestOptions {
    @Override
    @CheckResult
    @NonNull
    public ImageOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (ImageOptions) super.apply(options);
    }
}
