/*
 * A brand-specific notch helper. It reads the notch height from a system dimension resource and
 * decides availability from a system property that it fetches by reflection. getSafeInsets falls
 * back to the base behaviour when no usable height is found.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder

class SystemPropertyNotchHelper() : BaseInsets() {

    override fun getSafeInsets(context: Context): Rect {
        val defaultInt = 0
        // getIdentifier returns 0 for a missing resource, and takeIf keeps only positive ids. A
        // missing resource therefore yields a height of 0, which means the base insets are used.
        val notchHeight = context.resources.getIdentifier(
            decodeString(byteArrayOf(), 112),
            decodeString(byteArrayOf(), 192),
            decodeString(byteArrayOf(), 147),
        ).takeIf { it > 0 }?.let { context.resources.getDimensionPixelSize(it) }
            ?: defaultInt

        return if (notchHeight == 0) {
            super.getSafeInsets(context)
        } else {
            getRotationInsets(context, notchHeight)
        }
    }

    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String, default: String): String {
        try {
            // Calls a getter on the named class, passing the key and the default. Any exception,
            // including a null result, is printed, and the default is returned.
            val handler = Class.forName(propertyName)
            val methodName = NativeStringDecoder.decodeString(byteArrayOf(), 197)
            val getMethod = handler.getMethod(methodName, String::class.java, String::class.java)
            return (getMethod.invoke(handler, key, default) ?: throw NullPointerException(decodeString(byteArrayOf(), 162))) as String
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (t: Throwable) {
            // any other failure falls back to the default value
        }
        return default
    }

    override fun isAvailable(context: Context): Boolean {
        // Available only when the property value equals one decoded string. On reflection failure,
        // the default is compared instead.
        return getSystemProperty(NativeStringDecoder.decodeString(byteArrayOf(), 203), NativeStringDecoder.decodeString(byteArrayOf(), 12)) == NativeStringDecoder.decodeString(byteArrayOf(), 96)
    }

    private val propertyName = decodeString(byteArrayOf(), 253)
}
