/*
 * Receives WebView download requests and hands the valid ones to a DownloadProvider obtained
 * through the router. A request with no url, with a content length of zero or below, or arriving
 * when no provider was found is dropped with a log call; otherwise the url is logged and passed to
 * startDownload.
 */
package app.navigation.router

import android.webkit.DownloadListener
import app.http.log.LogManager
import app.router.RouteProvider
import com.natives.codec.strings.NativeStringDecoder

class DownloadHandler : DownloadListener {

    // Looked up through the router on first use; null when no provider is registered
    private val provider: DownloadProvider? by lazy {
        RouteProvider.getInstance().build(NativeStringDecoder.decodeString(byteArrayOf(), 84)).navigation() as? DownloadProvider
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        if (url.isNullOrEmpty()) {
            LogManager.setRootTag(NativeStringDecoder.decodeString(byteArrayOf(), 144))
            return
        }
        // Only requests that report a positive length reach the provider.
        if (contentLength <= 0) {
            LogManager.setRootTag(app.codec.strings.decodeString(byteArrayOf(), 40))
            return
        }
        // The lazy lookup runs once and caches even a null result, so a provider registered after
        // the first download is never picked up.
        provider?.apply {
            LogManager.logTrace(
                app.codec.strings.decodeString(
                    byteArrayOf(),
                    177
                ) + url + "]"
            )
            startDownload(url)
        } ?: LogManager.setRootTag(app.codec.strings.decodeString(byteArrayOf(), 137))
    }
}
