/*
 * Implements all six ImageLoader methods as calls that load nothing. Each one writes a warning
 * under the shared `tag` and returns false, and it never touches the view, context or callback it
 * receives. ImageViewLoader supplies an instance of this class through createFallback.
 */
package app.imageloader.impl

import app.codec.strings.text.decodeString
import app.media.imageloader.loaders.log.warn
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import com.natives.codec.strings.NativeStringDecoder

/**
 * [ImageLoader] that loads nothing: every call logs a warning and returns false.
 */
class NoOpImageLoader : ImageLoader {
    override fun loadIntoViewInner(
        view: android.widget.ImageView,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        // `warn` is called with `tag` as its receiver. Both message arguments are decoded again on
        // every call, not cached.
        tag.warn(NativeStringDecoder.decode(byteArrayOf(), 216), decodeString(byteArrayOf(), 247))
        // False reports that no load started, and the ImageView keeps whatever it already showed.
        return false
    }


    override fun loadIntoViewFull(
        view: android.widget.ImageView,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        tag.warn(decodeString(byteArrayOf(), 215), decodeString(byteArrayOf(), 172))
        return false
    }



    override fun loadBitmapWithTarget(
        context: android.content.Context,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        callbackInner: Callback2<ValueState<android.graphics.Bitmap>>
    ): Boolean {
        // callbackInner is never invoked, so a caller waiting on it receives neither a bitmap nor
        // an error state.
        tag.warn(NativeStringDecoder.decode(byteArrayOf(), 68), decodeString(byteArrayOf(), 70))
        return false
    }





    override fun loadBitmap(
        context: android.content.Context,
        model: Any,
        outWidth: Int,
        outHeight: Int,
        callbackInner: Callback2<ValueState<android.graphics.Bitmap>>
    ): Boolean {
        tag.warn(NativeStringDecoder.decode(byteArrayOf(), 128), decodeString(byteArrayOf(), 254))
        return false
    }

    companion object {
        @JvmField
        val tag: String = decodeString(byteArrayOf(), 11)
    }
    override fun loadBitmapSized(
        context: android.content.Context,
        model: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        callbackInner: Callback2<ValueState<android.graphics.Bitmap>>
    ): Boolean {
        // The placeholder id and the requested size are ignored, and only the warning records the
        // call.
        tag.warn(NativeStringDecoder.decode(byteArrayOf(), 160), NativeStringDecoder.decode(byteArrayOf(), 74))
        return false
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
        // This method returns false whatever ids are passed, so no fallback resource is ever
        // applied to the view.
        tag.warn(NativeStringDecoder.decode(byteArrayOf(), 200), NativeStringDecoder.decode(byteArrayOf(), 183))
        return false
    }
}
