/*
 * Maps the ImageLoader interface onto ImageEngine requests. Each public method calls one of two
 * private helpers and passes a lambda that sets size, scaling and, in some cases, rounded corners
 * before the request starts. Bitmap loads end in a BitmapCallback that turns the result into a
 * success or failure ValueState for the caller's Callback2. View loads go straight into the
 * ImageView, with placeholder and error images set by applyOptions. Every public method returns
 * true as soon as the request has started, not when it finishes.
 */
package app.image.load.bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.codec.strings.StringDecoder
import app.imagekit.ImageEngine
import app.imagekit.ImageRequest
import app.imagekit.load.resource.bitmap.RoundCornerTransform
import app.imagekit.request.target.ResourceTarget
import app.imagekit.request.transition.ResourceTransition
import app.imageloader.impl.ImageLoader
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import com.qhx.ssewm.R

class ImageLoaderBridge : ImageLoader {

  override fun loadBitmap(
    context: Context,
    model: Any,
    width: Int,
    height: Int,
    callback: Callback2<ValueState<Bitmap>>
  ): Boolean {
    // The size is forced only when both sides are positive; with 0 by 300, for example, resize is
    // skipped and fitCenter works on the source size.
    loadBitmap(context, model, callback) { request, _ ->
      if (width > 0 && height > 0) {
        request.resize(width, height)
      }
      request.fitCenter()
    }
    return true
  }

  override fun loadBitmapSized(
    context: Context,
    model: Any,
    radius: Int,
    width: Int,
    height: Int,
    callback: Callback2<ValueState<Bitmap>>
  ): Boolean {
    loadBitmap(context, model, callback) { request, _ ->
      if (width > 0 && height > 0) {
        request.resize(width, height)
      }
      // The crop is set before the corner transform is added.
      request.centerCrop()
      request.transform(RoundCornerTransform(radius))
    }
    return true
  }

  override fun loadBitmapWithTarget(
    context: Context,
    model: Any,
    width: Int,
    height: Int,
    callback: Callback2<ValueState<Bitmap>>
  ): Boolean {
    // Despite the method name, this produces a circle-cropped bitmap delivered through the
    // callback, not a load into a view.
    loadBitmap(context, model, callback) { request, _ ->
      if (width > 0 && height > 0) {
        request.resize(width, height)
      }
      request.circleCrop()
    }
    return true
  }

  override fun loadIntoViewWithSize(
    view: ImageView,
    model: Any,
    radius: Int,
    placeholderResId: Int,
    errorResId: Int,
    width: Int,
    height: Int
  ): Boolean {
    // Unlike the bitmap variants, view loads also get placeholder and error images, through
    // applyOptions.
    loadDrawable(view, model) { request, _ ->
      applyOptions(request, width, height, placeholderResId, errorResId)
      request.centerCrop()
      request.transform(RoundCornerTransform(radius))
    }
    return true
  }

  override fun loadIntoViewInner(
    view: ImageView,
    model: Any,
    placeholderResId: Int,
    errorResId: Int,
    width: Int,
    height: Int
  ): Boolean {
    loadDrawable(view, model) { request, _ ->
      applyOptions(request, width, height, placeholderResId, errorResId)
      request.fitCenter()
    }
    return true
  }

  override fun loadIntoViewFull(
    view: ImageView,
    model: Any,
    placeholderResId: Int,
    errorResId: Int,
    width: Int,
    height: Int
  ): Boolean {
    loadDrawable(view, model) { request, _ ->
      applyOptions(request, width, height, placeholderResId, errorResId)
      request.circleCrop()
    }
    return true
  }

  /**
   * This is the shared bitmap path: it builds an asBitmap request for model, lets setup configure
   * it, and then starts it into a BitmapCallback. Setup must only configure the request, because
   * the request starts as soon as setup returns.
   */
  private fun loadBitmap(
    context: Context,
    model: Any,
    callback: Callback2<ValueState<Bitmap>>,
    setup: (ImageRequest<Bitmap>, ImageRequest<Bitmap>) -> Unit
  ) {
    val request = ImageEngine.from(context).asBitmap().load(model)
    setup(request, request)
    request.intoTarget(BitmapCallback(callback))
  }

  private fun loadDrawable(
    view: ImageView,
    model: Any,
    setup: (ImageRequest<Drawable>, ImageRequest<Drawable>) -> Unit
  ) {
    val request = ImageEngine.from(view.context).load(model)
    setup(request, request)
    // dontAnimate runs after setup, so every view load gets it whatever the lambda set.
    request.dontAnimate()
    request.intoView(view)
  }

  // Falls back to the default image when no placeholder or error resource is given.
  private fun applyOptions(
    request: ImageRequest<*>,
    width: Int,
    height: Int,
    placeholderResId: Int,
    errorResId: Int
  ) {
    // This uses the same rule as the bitmap loads: if either side is zero or negative, resize is
    // skipped.
    if (width > 0 && height > 0) {
      request.resize(width, height)
    }
    // An id of 0 is treated as "none given", since 0 is never a valid Android resource id.
    if (placeholderResId != 0) {
      request.placeholder(placeholderResId)
    } else {
      request.placeholder(R.mipmap.fh)
    }
    if (errorResId != 0) {
      request.error(errorResId)
    } else {
      request.error(R.mipmap.fh)
    }
  }

  /**
   * Passes engine target events on to the caller's Callback2, wrapping each outcome in a
   * ValueState.
   */
  private class BitmapCallback(
    private val callback: Callback2<ValueState<Bitmap>>
  ) : ResourceTarget<Bitmap>() {
    override fun onLoadCleared(drawable: Drawable?) {
      // No cleanup needed.
    }

    override fun onLoadFailed(drawable: Drawable?) {
      super.onLoadFailed(drawable)
      // The failure message comes from StringDecoder, not from the drawable, so callers receive
      // only the failure state.
      callback.accept(ValueState.failure(message = StringDecoder.decodeString(byteArrayOf(), 199)))
    }

    override fun onResourceReady(
      resource: Bitmap,
      transition: ResourceTransition<in Bitmap>?
    ) {
      callback.accept(ValueState.success(resource))
    }
  }
}
