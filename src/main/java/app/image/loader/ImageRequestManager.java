package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

import app.image.loader.manager.EventTracker;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import app.image.loader.request.ImageRequestListener;
import app.image.loader.request.ImageRequestOptions;
import app.image.loader.resource.drawable.gif.GifDrawable;

/**
 * The requests of one life ({@link EventTracker}) over Glide's {@link RequestManager}: default options and
 * listeners, and a request for each model. Every typed request is made by {@link #asType}, which a subclass
 * narrows to its own request type; each {@code loadX} does the work and its {@code loadXAsDrawable} /
 * {@code loadXModel} partner hands on to it.
 */
public class ImageRequestManager {
    protected final ImageLoader imageLoader;
    protected final Context context;
    final RequestManager manager;

    public ImageRequestManager(@NonNull ImageLoader imageLoader, @NonNull EventTracker lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.manager = new RequestManager(Glide.get(context), lifecycle, treeNode, context);
    }

    @NonNull
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull ImageRequestOptions requestOptions) {
        setRequestOptions(requestOptions);
        return this;
    }

    public void setRequestOptions(@NonNull ImageRequestOptions toSet) {
        manager.setDefaultRequestOptions(toSet);
    }

    @NonNull
    public synchronized ImageRequestManager addDefaultRequestOptions(@NonNull ImageRequestOptions requestOptions) {
        manager.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    public ImageRequestManager addListener(ImageRequestListener<Object> listener) {
        manager.addDefaultRequestListener(listener);
        return this;
    }

    @NonNull
    public <ResourceType> ImageRequest<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequest<>(imageLoader, this, resourceClass, context);
    }

    @NonNull
    public ImageRequest<Bitmap> asBitmap() {
        return asType(Bitmap.class).apply(RequestOptions.decodeTypeOf(Bitmap.class));
    }

    @NonNull
    public ImageRequest<Drawable> asDrawable() {
        return asType(Drawable.class);
    }

    /** Glide decodes into its own GIF drawable class; the request is typed with the loader's name for it. */
    @NonNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImageRequest<GifDrawable> asGif() {
        return (ImageRequest) asType(com.bumptech.glide.load.resource.gif.GifDrawable.class)
                .apply(RequestOptions.decodeTypeOf(com.bumptech.glide.load.resource.gif.GifDrawable.class));
    }

    /** The source data's file in the disk cache, fetched at low priority and not kept in memory. */
    @NonNull
    public ImageRequest<File> downloadOnly() {
        return asType(File.class).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
                .priority(Priority.LOW).skipMemoryCache(true));
    }

    @NonNull
    public ImageRequest<File> asFile() {
        return asType(File.class).apply(RequestOptions.skipMemoryCacheOf(true));
    }

    @NonNull
    public ImageRequest<File> downloadObject(@Nullable Object model) {
        return downloadOnly().load(model);
    }

    @Deprecated
    public ImageRequest<Drawable> loadUrl(@Nullable URL url) {
        return asDrawable().load(url);
    }

    @Deprecated
    public ImageRequest<Drawable> loadUrlAsDrawable(@Nullable URL url) {
        return loadUrl(url);
    }

    @NonNull
    public ImageRequest<Drawable> loadStringAsDrawable(@Nullable String string) {
        return asDrawable().load(string);
    }

    @NonNull
    public Object loadStringModel(@Nullable String string) {
        return loadStringAsDrawable(string);
    }

    @NonNull
    public ImageRequest<Drawable> loadUri(@Nullable Uri uri) {
        return asDrawable().load(uri);
    }

    @NonNull
    public ImageRequest<Drawable> loadUriAsDrawable(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @NonNull
    public ImageRequest<Drawable> loadFile(@Nullable File file) {
        return asDrawable().load(file);
    }

    @NonNull
    public ImageRequest<Drawable> loadFileAsDrawable(@Nullable File file) {
        return loadFile(file);
    }

    @NonNull
    public ImageRequest<Drawable> loadResource(@Nullable Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    @NonNull
    public Object loadResourceModel(@Nullable Integer resourceId) {
        return loadResource(resourceId);
    }

    @NonNull
    public ImageRequest<Drawable> loadByteArray(@Nullable byte[] model) {
        return asDrawable().load(model);
    }

    @NonNull
    public ImageRequest<Drawable> loadByteArrayAsDrawable(@Nullable byte[] model) {
        return loadByteArray(model);
    }

    @NonNull
    public ImageRequest<Drawable> loadObjectAsDrawable(@Nullable Object model) {
        return asDrawable().load(model);
    }

    @NonNull
    public Object loadObjectModel(@Nullable Object model) {
        return loadObjectAsDrawable(model);
    }

    @NonNull
    public ImageRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return asDrawable().load(drawable);
    }

    @NonNull
    public Object loadDrawableModel(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @NonNull
    public ImageRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    @NonNull
    public ImageRequest<Drawable> loadBitmapAsDrawable(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }
}
