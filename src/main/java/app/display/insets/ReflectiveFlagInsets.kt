/*
 * Reports availability when a static method found by reflection returns true for the int flag 32
 * or for 8. It keeps the inherited resource-based getSafeInsets.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import com.natives.codec.strings.NativeStringDecoder
import app.codec.strings.decodeString
import java.lang.reflect.InvocationTargetException

class ReflectiveFlagInsets : BaseInsets() {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun isAvailable(context: Context): Boolean {
        // Non-short-circuit or, so both flags are queried even when the first returns true.
        return isWindowFlagSet(32) or isWindowFlagSet(8)
    }

    @SuppressLint("PrivateApi")
    private fun isWindowFlagSet(flag: Int): Boolean {
        try {
            val klass = Class.forName(decodeString(byteArrayOf(), 201))
            // Integer.TYPE selects an overload with a primitive int parameter. The flag is boxed
            // when passed to invoke.
            return (klass.getMethod(NativeStringDecoder.decodeString(byteArrayOf(), 97),
                                   Integer.TYPE)
                         .invoke(klass, flag)
                    ?: throw NullPointerException(decodeString(
                            byteArrayOf(), 170))) as Boolean
        } catch (classNotFoundError: ClassNotFoundException) {
            classNotFoundError.printStackTrace()
        } catch (noSuchMethodError: NoSuchMethodException) {
            noSuchMethodError.printStackTrace()
        }
        return false
    }
}
