/*
 * Treats the device as notched only when the package manager reports a system feature whose name
 * comes from a decoded string.
 */
package app.display.insets

import android.content.Context
import com.natives.codec.strings.NativeStringDecoder

class FeatureNotchHelper : BaseInsets() {

    override fun isAvailable(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(NativeStringDecoder.decodeString(byteArrayOf(), 108))
    }

}
