package app.crypto

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Reads a string asset out of the APK's `assets/` bundle. Returns
 * null on missing files or read errors instead of throwing.
 */
object AssetReader {

    /**
     * Reads [path] (relative to the assets root) as a string in the
     * platform default charset, or null on any error (file missing,
     * IO failure).
     */
    fun readAsset(context: Context, path: String): String? {
        val out = ByteArrayOutputStream()
        var inputStream: InputStream? = null
        return try {
            inputStream = context.assets.open(path)
            val buffer = ByteArray(1024)
            var read: Int
            while (inputStream!!.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            out.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                out.close()
                inputStream?.close()
            } catch (_: Exception) {
                // Nothing actionable to do if a close itself throws.
            }
        }
    }
}
