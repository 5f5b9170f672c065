package app.imagekit

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import android.graphics.Bitmap
import com.bumptech.glide.request.target.Target

/** One image request being set up, over Glide's [RequestBuilder]; ends with [intoView] or [intoTarget]. */
class ImageRequest<T> internal constructor(private var builder: RequestBuilder<T>) {

    fun resize(width: Int, height: Int): ImageRequest<T> = apply { builder = builder.override(width, height) }

    fun fitCenter(): ImageRequest<T> = apply { builder = builder.fitCenter() }

    fun centerCrop(): ImageRequest<T> = apply { builder = builder.centerCrop() }

    fun circleCrop(): ImageRequest<T> = apply { builder = builder.circleCrop() }

    fun transform(transformation: Transformation<Bitmap>): ImageRequest<T> =
        apply { builder = builder.transform(transformation) }

    fun placeholder(resId: Int): ImageRequest<T> = apply { builder = builder.placeholder(resId) }

    fun error(resId: Int): ImageRequest<T> = apply { builder = builder.error(resId) }

    fun dontAnimate(): ImageRequest<T> = apply { builder = builder.dontAnimate() }

    fun intoView(view: ImageView) {
        builder.into(view)
    }

    fun <Y : Target<T>> intoTarget(target: Y): Y = builder.into(target)
}
