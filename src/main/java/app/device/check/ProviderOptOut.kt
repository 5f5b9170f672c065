/*
 * Stores and reads this app's opt-out state through a content provider, keyed by the package name.
 * checkPermission writes the package name and the negated opt-out flag with a ContentResolver
 * update. isGranted queries the provider with the package name as the selection, reads a boolean
 * from the cursor extras and returns its negation.
 */
package app.device.check

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.codec.strings.decode.StringDecoder
import com.natives.codec.strings.NativeStringDecoder

class ProviderOptOut : PermissionChecker {

    companion object {
        private val PACKAGE_COLUMN = NativeStringDecoder.decode(byteArrayOf(), 172)
        private val OPT_OUT_COLUMN = NativeStringDecoder.decode(byteArrayOf(), 108)
        private val QUERY_PATH = NativeStringDecoder.decode(byteArrayOf(), 208)
    }

    override fun checkPermission(context: Context, optOut: Boolean): Boolean {
        val providerUri = Uri.parse(NativeStringDecoder.decode(byteArrayOf(), 146))
        val contentValues = ContentValues().apply {
            put(NativeStringDecoder.decode(byteArrayOf(), 240), context.packageName)
            // The flag is written inverted, so optOut true stores false.
            put(NativeStringDecoder.decode(byteArrayOf(), 211), !optOut)
        }
        val rowsUpdated = context.contentResolver.update(providerUri, contentValues, null, null)
        // Any non-negative count, including zero rows updated, is treated as success.
        return rowsUpdated >= 0
    }

    override fun isGranted(context: Context): Boolean {
        val providerUri = Uri.parse(StringDecoder.decode(byteArrayOf(), 203))
        val cursor = context.contentResolver.query(
            providerUri,
            null,
            context.packageName,
            null,
            null
        ) ?: return false

        // Missing extras or a missing key both yield false, so the method then returns true.
        val isOptedOut = cursor.extras?.getBoolean(
            NativeStringDecoder.decode(byteArrayOf(), 81)
        ) ?: false
        cursor.close()
        return !isOptedOut
    }
}
