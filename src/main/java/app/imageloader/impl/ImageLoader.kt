package app.imageloader.impl

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState

/**
 * Loads images into views or as bitmaps; each call answers whether the load was started.
 * [ImageViewLoader] forwards to the loader set at start-up, [NoOpImageLoader] loads nothing.
 */
interface ImageLoader {
    // The argument order is the one ImageLoaderBridge (the loader set at start-up) reads.

    /** Plain image into [view]. */
    fun loadIntoViewInner(view: ImageView, model: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean

    /** Circle-cropped image into [view]. */
    fun loadIntoViewFull(view: ImageView, model: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean

    /** Image with rounded corners of [radius] px into [view]. */
    fun loadIntoViewWithSize(
        view: ImageView, model: Any, radius: Int, placeholderResId: Int, errorResId: Int, width: Int, height: Int
    ): Boolean

    /** Plain bitmap. */
    fun loadBitmap(context: Context, model: Any, width: Int, height: Int, callback: Callback2<ValueState<Bitmap>>): Boolean

    /** Circle-cropped bitmap. */
    fun loadBitmapWithTarget(context: Context, model: Any, width: Int, height: Int, callback: Callback2<ValueState<Bitmap>>): Boolean

    /** Bitmap with rounded corners of [radius] px. */
    fun loadBitmapSized(
        context: Context, model: Any, radius: Int, width: Int, height: Int, callback: Callback2<ValueState<Bitmap>>
    ): Boolean
}
