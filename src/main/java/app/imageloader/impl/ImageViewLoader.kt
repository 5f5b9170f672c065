/*
 * Acts as a single process-wide image loader that passes every ImageLoader call, with its
 * arguments unchanged, to `delegate` from BaseImageLoader and returns that loader's Boolean as is.
 * It gives BaseImageLoader a NoOpImageLoader through createFallback. Three extra methods turn
 * shorter argument lists into calls to the full overrides. Callers get the instance through
 * getInstance.
 */
package app.imageloader.impl

import app.codec.strings.text.decodeString
import app.media.imageloader.base.BaseImageLoader
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState

/**
 * Shared [ImageLoader] that forwards every call to the loader held by [BaseImageLoader]
 * and supplies [NoOpImageLoader] as its fallback.
 */
class ImageViewLoader : BaseImageLoader<ImageLoader>(), ImageLoader {

    companion object {
        /**
         * The Kotlin `lazy` default is synchronized, so concurrent first calls still build exactly
         * one ImageViewLoader, on the first getInstance call.
         */
        private val shared: ImageViewLoader by lazy { ImageViewLoader() }

        @JvmStatic
        fun getInstance(): ImageViewLoader {
            return shared
        }

        @JvmField
        val defaultTag: String = decodeString(byteArrayOf(), 137)
    }

    /**
     * Each call builds a new NoOpImageLoader, whose methods only log a warning and return false.
     */
    override fun createFallback(): ImageLoader = NoOpImageLoader()

    /** Loads with the second value used twice for the matching [loadIntoViewWithSize] slots. */
    fun loadIntoViewCompact(
        view: android.widget.ImageView,
        model: Any,
        outWidth: Int = 0,
        outHeight: Int = 0,
        errorResId: Int = 0,
        fallbackResId: Int = 0
    ): Boolean {
        // Example: outWidth 100 and outHeight 200 reach loadIntoViewWithSize as 100, 200, 200. The
        // last two arguments pass through in their own slots.
        return loadIntoViewWithSize(view, model, outWidth, outHeight, outHeight, errorResId, fallbackResId)
    }

    fun loadIntoViewSized(
        view: android.widget.ImageView,
        model: Any,
        size: Int = 0,
        placeholderResId: Int = 0,
        errorResId: Int = 0
    ): Boolean {
        // A single size fills both dimensions. For example, size 64 asks loadIntoViewInner for 64
        // by 64, and the default 0 passes 0 for both.
        return loadIntoViewInner(view, model, size, size, placeholderResId, errorResId)
    }
    

    /**
     * This folds the arguments the same way as loadIntoViewSized but calls loadIntoViewFull, so
     * the two differ only in which delegate method serves them.
     */
    fun loadIntoViewFallback(
    view: android.widget.ImageView,
    model: Any,
    size: Int = 0,
    placeholderResId: Int = 0,
    errorResId: Int = 0
    ): Boolean = loadIntoViewFull(view, model, size, size, placeholderResId, errorResId)

    override fun loadBitmap(
        context: android.content.Context,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        callbackInner: Callback2<ValueState<android.graphics.Bitmap>>
    ): Boolean {
        // `delegate` is read on each call, so whichever loader BaseImageLoader holds at that
        // moment handles the request.
        return delegate.loadBitmap(context, model, outWidth, outHeight, callbackInner)
    }

    override fun loadIntoViewFull(
        view: android.widget.ImageView,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        return delegate.loadIntoViewFull(view, model, outWidth, outHeight, placeholderResId, errorResId)
    }

    override fun loadBitmapSized(
        context: android.content.Context,
        model: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        callbackInner: Callback2<ValueState<android.graphics.Bitmap>>
    ): Boolean {
        return delegate.loadBitmapSized(context, model, width, height, placeholderResId, callbackInner)
    }

    override fun loadIntoViewWithSize(
        view: android.widget.ImageView,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        placeholderResId: Int,
        errorResId: Int,
        fallbackResId: Int
    ): Boolean {
        // The argument order matches the override exactly, so every resource id reaches the same
        // slot in the delegate.
        return delegate.loadIntoViewWithSize(
            view, model, outWidth, outHeight, placeholderResId, errorResId, fallbackResId
        )
    }

    override fun loadBitmapWithTarget(
        context: android.content.Context,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        callbackInner: Callback2<ValueState<android.graphics.Bitmap>>
    ): Boolean {
        return delegate.loadBitmapWithTarget(context, model, outWidth, outHeight, callbackInner)
    }

    override fun loadIntoViewInner(
        view: android.widget.ImageView,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        return delegate.loadIntoViewInner(view, model, outWidth, outHeight, placeholderResId, errorResId)
    }
}
