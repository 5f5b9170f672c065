/*
 * Opens a local file in another app: init resolves the query to a path, wraps it in a FileProvider
 * content URI and starts an activity that is granted read access to that URI.
 */
package app.intent.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.codec.strings.decodeString
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder
import java.io.File

class FileUriOpener : AnalyticsManager {
    private fun getFileUri(context: Context, path: String): Uri {
        val file = File(path)
        return if (true) FileProvider.getUriForFile(
            context,
            "${context.packageName}${NativeStringDecoder.decode(byteArrayOf(), 255)}",
            file
        ) else Uri.fromFile(file)
    }

    override fun init(context: Context, query: String) {
        LogManager.logTrace("${decodeString(byteArrayOf(), 175)}$query")
        val file = try {
            Uri.parse(query).toFile()
        } catch (_: Exception) {
            null
        }

        val intent = Intent(decodeString(byteArrayOf(), 93))

        intent.setDataAndType(getFileUri(context, file?.absolutePath ?: query), NativeStringDecoder.decode(byteArrayOf(), 128))
        // Assigning flags replaces any earlier ones, so it must come before addFlags.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
