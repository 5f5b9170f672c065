package app.icon.module;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.loader.ImageRequestManager;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;

/**
 * The module's request (what Glide's annotation processor makes as the app's request class): every request
 * that {@link AppRequestManager} hands out, its option setters keeping this type for chained calls.
 */
public class ImageRequestBuilder<TranscodeType> extends ImageRequest<TranscodeType> {
    ImageRequestBuilder(@NonNull ImageLoader imageLoader, @NonNull ImageRequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(imageLoader, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /** The request as it stands, without the circle crop (the view's scale type decides the fit). */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withoutCircleCrop() {
        return this;
    }
}
