package app.imagekit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's entry to image requests, over Glide's request manager for a context. */
class ImageEngine private constructor(private val manager: RequestManager) {

    /** Requests that decode to a [Bitmap]. */
    fun asBitmap(): BitmapRequests = BitmapRequests(manager)

    /** A drawable request for [model] (URL, Uri, File, resource id, ...). */
    fun load(model: Any?): ImageRequest<Drawable> = ImageRequest(manager.load(model))

    class BitmapRequests internal constructor(private val manager: RequestManager) {
        fun load(model: Any?): ImageRequest<Bitmap> = ImageRequest(manager.asBitmap().load(model))
    }

    companion object {
        @JvmStatic
        fun from(context: Context): ImageEngine = ImageEngine(Glide.with(context))
    }
}
