/*
 * Controls navigation and tracks load failures for the fragment's WebView. Main-frame errors set
 * errorState to 1, and onPageFinished checks it. The request-based shouldOverrideUrlLoading clears
 * it when a new navigation starts. The string-based override keeps a URL inside the WebView only
 * when it starts with one of two decoded prefixes.
 */
package app.web.ui

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.codec.strings.text.decode.decodeString
import com.natives.codec.strings.NativeStringDecoder

class WebClientImpl : WebViewClient() {

    // 1 after a main-frame load error, reset to 0 on the next navigation.
    var errorState = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view ?: return
        url ?: return
        // While errorState marks a failed load, this returns at once.
        if (errorState != 0) {
            return
        }
    }

    /**
     * This older callback flags the load as failed for every error reported to it.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorState = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A new navigation is starting, so an earlier failure no longer applies.
        errorState = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors for subresources such as images are ignored. Only main-frame failures mark the
        // page as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            errorState = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        // A null URL returns false, which leaves the load to WebView itself.
        val url = url ?: return false;

        if (url.startsWith(NativeStringDecoder.decodeString(byteArrayOf(), 231))) {
            return false;
        }
        if (url.startsWith(decodeString(byteArrayOf(), 10))) {
            return false;
        }
        // Returning true claims every URL without either prefix, so the WebView does not load it.
        return true;
    }
}
