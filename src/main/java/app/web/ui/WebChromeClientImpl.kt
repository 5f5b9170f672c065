/*
 * Supplies the WebView's chrome callbacks. Progress updates get the default handling, and file
 * chooser requests are claimed without opening any picker.
 */
package app.web.ui

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebChromeClientImpl : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning true claims the request, so WebView shows no chooser of its own.
        return true
    }

}
