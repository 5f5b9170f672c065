/*
 * Gets insets through classes loaded by name at run time. isAvailable asks a boolean method of one
 * loaded class. getSafeInsets calls two no-argument methods of another: the first returns a flag,
 * and the second returns an int array whose second element becomes the offset when the flag is
 * true. A lookup or call failure is printed and leaves the offset at 0 or the availability at
 * false. The offset is then placed on one side by getRotationInsets.
 */
package app.display.insets

import android.content.Context
import android.graphics.Rect
import com.natives.codec.strings.NativeStringDecoder
import app.codec.strings.decodeString
import java.lang.reflect.InvocationTargetException

class ReflectiveCutoutInsets : BaseInsets() {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun isAvailable(context: Context): Boolean {
        return isFeatureEnabled(context)
    }

    override fun getSafeInsets(context: Context): Rect {
        var offset = 0

        try {
            val cutout = context.classLoader.loadClass(decodeString(
                    byteArrayOf(), 27))
            // The methods are invoked with the Class object as receiver, which reflection ignores
            // for static methods.
            val result = (cutout.getMethod(NativeStringDecoder.decodeString(
                  byteArrayOf(), 204)).invoke(cutout)
                    ?: throw NullPointerException(NativeStringDecoder.decodeString(
                          byteArrayOf(), 190))) as Boolean
            val view = (cutout.getMethod(decodeString(byteArrayOf(), 205)).invoke(cutout)
                    ?: throw NullPointerException(NativeStringDecoder.decodeString(
                  byteArrayOf(), 111))) as IntArray
            if (result) {
                // Only index 1 is read. An array with fewer than two elements throws, the generic
                // catch absorbs it, and the offset stays 0.
                offset = view[1].toString().toInt()
            }
        } catch (classNotFoundError: ClassNotFoundException) {
            classNotFoundError.printStackTrace()
        } catch (noSuchMethodError: NoSuchMethodException) {
            noSuchMethodError.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return getRotationInsets(context, offset)
    }


    private fun isFeatureEnabled(context: Context): Boolean {
        try {
            val cutout =
                    context.classLoader.loadClass(decodeString(
                            byteArrayOf(), 231))
            return (cutout.getMethod(NativeStringDecoder.decodeString(
                    byteArrayOf(), 248)).invoke(cutout)
                    ?: throw NullPointerException(NativeStringDecoder.decodeString(
                          byteArrayOf(), 212))) as Boolean
        } catch (classNotFoundError: ClassNotFoundException) {
            classNotFoundError.printStackTrace()
        } catch (noSuchMethodError: NoSuchMethodException) {
            noSuchMethodError.printStackTrace()
        }

        return false
    }
}
