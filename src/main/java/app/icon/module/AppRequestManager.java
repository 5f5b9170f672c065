/*
 * Narrows the return types of an ImageRequestManager so callers chain on AppRequestManager and
 * ImageRequestBuilder without casting. Each typed method calls the matching superclass method and
 * casts its result. The methods that return ImageRequest or Object call this class's typed
 * drawable methods, so both entry points yield the same builder. Request options handed to
 * setRequestOptions reach the superclass as an ImageOptions or as a fresh ImageOptions with them
 * applied.
 */
package app.icon.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

import app.image.loader.ImageRequestManager;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import app.image.loader.manager.EventTracker;
import app.image.loader.request.ImageRequestOptions;
import app.image.loader.request.ImageRequestListener;
import app.image.loader.resource.drawable.gif.GifDrawable;

public class AppRequestManager extends ImageRequestManager {
    /**
     * Passes every dependency unchanged to the superclass; this class adds no state of its own.
     */
    public AppRequestManager(@NonNull ImageLoader imageLoader, @NonNull EventTracker eventTracker, @NonNull RequestManagerTreeNode callback, @NonNull Context context) {
        super(imageLoader, eventTracker, callback, context);
    }

    @Override
    @NonNull
    public synchronized AppRequestManager setDefaultRequestOptions(@NonNull ImageRequestOptions requestOptions) {
        // The cast succeeds only if the superclass returns an AppRequestManager, such as this
        // instance; any other object throws ClassCastException here, which keeps fluent chaining
        // typed.
        return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    // Options that are not already ImageOptions are wrapped before being stored
    @Override
    public void setRequestOptions(@NonNull ImageRequestOptions toSet) {
        // Already-wrapped options go through as they are, so an ImageOptions is not wrapped a
        // second time.
        if (toSet instanceof ImageOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Plain options are applied to a new ImageOptions, and the result is passed to the
            // superclass.
            super.setRequestOptions(new ImageOptions().apply(toSet));
        }
    }

    @Override
    @NonNull
    public synchronized AppRequestManager addDefaultRequestOptions(
            @NonNull ImageRequestOptions requestOptions) {
        return (AppRequestManager) super.addDefaultRequestOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> asType(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds the builder directly from the inherited imageLoader and context, with this
        // manager as owner, so every resource type gets an ImageRequestBuilder and not the
        // superclass's builder type.
        return new ImageRequestBuilder<>(imageLoader, this, resourceClass, context);
    }

    /**
     * 加载静态图片
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // The cast only narrows the type; it holds whenever the superclass returns an
        // ImageRequestBuilder, and otherwise throws ClassCastException.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    public AppRequestManager addListener(ImageRequestListener<Object> listener) {
        return (AppRequestManager) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> downloadOnly() {
        return (ImageRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<Drawable> loadUrlAsDrawable(@Nullable URL url) {
        // Calls super.loadUrl, not this.loadUrl, because this class's loadUrl delegates back here;
        // calling the override would recurse without end.
        return (ImageRequestBuilder<Drawable>) super.loadUrl(url);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequest loadUrl(@Nullable URL url) {
        // Routes the untyped entry point through the typed method, so loadUrl(url) returns the
        // same drawable builder as loadUrlAsDrawable(url).
        return loadUrlAsDrawable(url);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadStringAsDrawable(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.loadStringAsDrawable(string);
    }

    @Override
    @CheckResult
    @NonNull
    public Object loadStringModel(@Nullable String string) {
        // Returns the typed drawable builder as a plain Object; callers wanting the builder type
        // should call loadStringAsDrawable.
        return loadStringAsDrawable(string);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadUriAsDrawable(@Nullable Uri uri) {
        // Uses super.loadUri for the same reason as the URL case: loadUri below delegates here.
        return (ImageRequestBuilder<Drawable>) super.loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest loadUri(@Nullable Uri uri) {
        return loadUriAsDrawable(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadFileAsDrawable(@Nullable File file) {
        // Calls the superclass's loadFile, since this class's loadFile calls back into this
        // method.
        return (ImageRequestBuilder<Drawable>) super.loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest loadFile(@Nullable File file) {
        return loadFileAsDrawable(file);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadResource(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.loadResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public Object loadResourceModel(@DrawableRes @RawRes @Nullable Integer resourceId) {
        // Goes through this class's loadResource, which calls the superclass, so the resource id
        // is passed only once and the builder type is kept.
        return loadResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadByteArrayAsDrawable(@Nullable byte[] model) {
        // Calls super.loadByteArray so that loadByteArray below, which delegates here, does not
        // loop back.
        return (ImageRequestBuilder<Drawable>) super.loadByteArray(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest loadByteArray(@Nullable byte[] model) {
        return loadByteArrayAsDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadObjectAsDrawable(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.loadObjectAsDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object loadObjectModel(@Nullable Object model) {
        return loadObjectAsDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public Object loadDrawableModel(@Nullable Drawable drawable) {
        // Delegates to the typed loadDrawable override, whose call reaches the superclass version.
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadBitmapAsDrawable(@Nullable Bitmap bitmap) {
        // Calls super.loadBitmap, as the untyped loadBitmap override routes here.
        return (ImageRequestBuilder<Drawable>) super.loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest loadBitmap(@Nullable Bitmap bitmap) {
        return loadBitmapAsDrawable(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> downloadObject(@Nullable Object model) {
        // Narrows the superclass's File builder for the given model to this class's builder type.
        return (ImageRequestBuilder<File>) super.downloadObject(model);
    }
}
