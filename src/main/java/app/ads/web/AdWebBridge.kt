/*
 * Lets a page in the WebView trigger an ad action for a numbered position and hear back by having
 * the WebView load a URL with that position inserted between two fixed parts. If the ad manager
 * reports ready, dismissAd runs with a handler whose two callbacks each notify the page; otherwise
 * showAd runs and the page is notified at once.
 */
package app.ads.web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.common.log.Logger
import app.ads.common.util.logging.d
import app.filter.item.RequestState
import app.binding.base.ConsoleLogHandler
import app.ads.internal.AdManager
import app.codec.concat.builder.StringConcat
import app.codec.strings.text.decode.StringCodec
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdWebBridge(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView
) {
    /**
     * Without this annotation the page cannot call the method. The WebView calls it on a
     * background thread, so the WebView work below is moved to the main thread.
     */
    @JavascriptInterface
    fun onAdShow(position: Int) {
        Logger.d(NativeStringDecoder.decode(byteArrayOf(), 63), StringConcat.appendDecoded(byteArrayOf(), 122, StringBuilder(), position))
        // The same AdManager instance is used for both the readiness check and the call that
        // follows.
        if (AdManager.getInstanceLazy().isReady(NativeStringDecoder.decode(byteArrayOf(), 198))) {
            AdManager.getInstanceLazy().dismissAd(
                lifecycleOwner,
                StringCodec.decodeString(byteArrayOf(), 95),
                object : ConsoleLogHandler() {
                    override fun onDetailEvent(reason: RequestState) {
                        // WebView methods must run on the main thread. Tying the coroutine to
                        // lifecycleScope means the page is not notified if the owner has been
                        // destroyed.
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            Logger.d(
                                NativeStringDecoder.decode(byteArrayOf(), 104),
                                NativeStringDecoder.decode(byteArrayOf(), 160)
                            )
                            // For position 3 the URL is the prefix, then "3", then the suffix.
                            webView.loadUrl(StringCodec.decodeString(byteArrayOf(), 229) + position + StringCodec.decodeString(byteArrayOf(), 203))
                        }
                    }

                    override fun onDebugEvent(reason: RequestState) {
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            Logger.d(
                                StringCodec.decodeString(byteArrayOf(), 42),
                                NativeStringDecoder.decode(byteArrayOf(), 217)
                            )
                            webView.loadUrl(NativeStringDecoder.decode(byteArrayOf(), 97) + position + StringCodec.decodeString(byteArrayOf(), 39))
                        }
                    }
                }
            )
        } else {
            // The handler passed here is a plain ConsoleLogHandler with no overrides.
            AdManager.getInstanceLazy().showAd(lifecycleOwner, NativeStringDecoder.decode(byteArrayOf(), 150), ConsoleLogHandler())
            // The page is notified right away, without waiting for the ad callbacks
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Logger.d(NativeStringDecoder.decode(byteArrayOf(), 211), StringCodec.decodeString(byteArrayOf(), 191))
                webView.loadUrl(NativeStringDecoder.decode(byteArrayOf(), 65) + position + NativeStringDecoder.decode(byteArrayOf(), 62))
            }
        }
    }
}
