/*
 * Computes a safe-area Rect by taking a pixel offset from a dimension resource looked up by name
 * and placing it on one side, chosen by the default display's rotation. Subclasses replace
 * isAvailable and getSafeInsets with their own checks. They still pass their offset through
 * getRotationInsets, so the mapping from rotation to side lives in one place.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import com.natives.codec.strings.NativeStringDecoder
import app.codec.strings.decodeString
import java.lang.reflect.InvocationTargetException

open class BaseInsets {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    open fun isAvailable(context: Context): Boolean {
        return false
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    open fun getSafeInsets(context: Context): Rect {
        // getIdentifier returns 0 when no resource matches, and the check below turns that into an
        // offset of 0 rather than a failed dimension read.
        val resourceId: Int =
                context.resources.getIdentifier(
                        decodeString(byteArrayOf(), 249),
                        decodeString(byteArrayOf(), 125),
                        NativeStringDecoder.decodeString(byteArrayOf(), 35)
                )
        return getRotationInsets(context,
                if (resourceId > 0) context.resources.getDimensionPixelOffset(
                        resourceId) else 0)
    }

    fun getRotationInsets(context: Context, offset: Int): Rect {
        val defaultDisplay = ((context.getSystemService(NativeStringDecoder.decodeString(
                byteArrayOf(), 103))
                ?: throw NullPointerException(NativeStringDecoder.decodeString(
                        byteArrayOf(), 222))) as WindowManager).defaultDisplay
        // Rotation values follow the Surface constants 0 to 3, one per quarter turn.
        val rotation = defaultDisplay.rotation
        // Rotation 0 puts the offset on top, 1 on the left and 3 on the right. Rotation 2 gives an
        // all-zero Rect. For example, offset 80 at rotation 1 yields Rect(80, 0, 0, 0).
        return if (rotation != 0) {
            if (rotation != 1) {
                if (rotation != 3) {
                    Rect(0, 0, 0, 0)
                } else {
                    Rect(0, 0, offset, 0)
                }
            } else {
                Rect(offset, 0, 0, 0)
            }
        } else {
            Rect(0, offset, 0, 0)
        }
    }
}
