/*
 * Launches external activities for URLs and for share requests. openUrl validates and logs the
 * URL, then sends two configured schemes straight to the onUriUnhandled consumer. Any other URL
 * goes to launchBrowserUri, and every non-OK result it returns is also passed to that consumer.
 * The context field starts as the application context, is shared by every method, and is
 * overwritten whenever openUrl receives a non-null context. shareToPackage checks that the package
 * is installed on the IO dispatcher before starting its intent on the main dispatcher.
 */
package app.intent.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.ui.base3.AppContextHolder
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntentLauncher(
    private val onUriUnhandled: Consumer<Uri>
) {

    companion object {
        @Suppress("unused")
        const val RESULT_OK = 0
        @Suppress("unused")
        const val RESULT_INVALID = 1
        @Suppress("unused")
        const val RESULT_FAILED = 2
    }

    /**
     * Starts as null and is then set by the init block below. launchBrowserUri replaces it, so a
     * context passed once stays in use for later calls.
     */
    var context: Context? = null
        init {
            context = AppContextHolder.getApplication()
        }

    /**
     * Resolved again on every access rather than cached.
     */
    val logger: LogManager.TaggedLogger
        get() = LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 238))

    /**
     * @param url url to be opened in browser
     */
    @Suppress("unused")
    fun openUrl(url: String, activity: Context? = null): Int {
        if (url.isEmpty()) {
            return RESULT_INVALID
        }

        val uri = try {
            Uri.parse(url)
        } catch (_: Exception) {
            logger.w("${NativeStringDecoder.decode(byteArrayOf(), 158)}$url")
            return RESULT_INVALID
        }

        logger.d("${NativeStringDecoder.decode(byteArrayOf(), 51)}$url")

        // A null scheme compares unequal here, so a URL without a scheme goes on to the browser
        // launch. The two matched schemes return RESULT_INVALID after the consumer has run.
        if (uri.scheme.equals(decodeString(byteArrayOf(), 97), ignoreCase = true) || uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 21), ignoreCase = true)) {
            return onUriUnhandled.accept(uri).let { RESULT_INVALID }
        }

        val result = launchBrowserUri(uri, activity)
        // anything that could not be launched is handed to the fallback consumer
        if (result != RESULT_OK) {
            onUriUnhandled.accept(uri)
        }
        return result
    }

    private fun launchBrowserUri(uri: Uri, activity: Context?): Int {
        if (activity != null) {
            context = WeakReference(activity).get()
        }
        val ctx = context ?: return RESULT_INVALID

        val intent = Intent(decodeString(byteArrayOf(), 143))
        // Starting an activity from a non-Activity context needs the new-task flag.
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        intent.addCategory(NativeStringDecoder.decode(byteArrayOf(), 116))
        intent.addCategory(decodeString(byteArrayOf(), 122))
        intent.data = uri

        try {
            ctx.startActivity(intent)
        } catch (_: Exception) {
            logger.e("${NativeStringDecoder.decode(byteArrayOf(), 11)}$uri")
            return RESULT_FAILED
        }

        return RESULT_OK
    }

    @Suppress("unused")
    fun isWebUri(uri: Uri?): Boolean {
        return uri != null && (uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 131), ignoreCase = true) || uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 106), ignoreCase = true))
    }

    suspend fun isPackageInstalled(packageName: String): Boolean {
        val pm = context?.packageManager
        return try {
            // getPackageInfo throws for an unknown package, which gives false. A null context also
            // gives false, because the package manager is then null and the comparison sees null.
            pm?.getPackageInfo(packageName, 0) != null
        } catch (_: Exception) {
            false
        }
    }

    suspend fun shareToPackage(packageName: String, text: String): Boolean {
        if (!withContext(Dispatchers.IO) { isPackageInstalled(packageName) }) return false

        var result = false
        val encoded = CommonUtils.buildDecodedString(byteArrayOf(), 241, StringBuilder(), text)

        val intent = Intent(decodeString(byteArrayOf(), 151))
        intent.setPackage(packageName)
        intent.data = Uri.parse(encoded)

        withContext(Dispatchers.Main) {
            // With no context nothing starts and result stays false. A startActivity exception is
            // swallowed and also leaves it false.
            context?.apply {
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    startActivity(intent)
                    result = true
                } catch (_: Exception) {
                }
            }
        }

        return result
    }
}
