/*
 * Tracks whether the current page load failed and reports each finished load together with that
 * mark. The failure mark is written by onReceivedError, with only main-frame failures counting on
 * API 23 and up, and cleared by shouldOverrideUrlLoading when a new navigation is intercepted.
 * onPageFinished reads the mark, passes it to onPageLoaded and then forwards the url to the
 * listener.
 */
package app.navigation.router

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(var listener: WebViewController?) : WebViewClient() {
    /**
     * 0 means no failure and any other value means a failure; setError only ever writes 0 or 1.
     */
    private var error = 0

    fun isError(): Boolean {
        return error != 0
    }

    fun setError(error: Boolean) {
        this.error = if (error) 1 else 0
    }

    /** The error mark as the view model names it: set to false before the page is loaded again. */
    var reloadPage: Boolean
        get() = isError()
        set(value) = setError(value)

    open fun onPageLoaded(webView: WebView?, url: String?, isError: Boolean) {}

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        // A null view or url skips both the subclass hook and the listener, so neither sees a
        // partial event.
        if (webView == null) {
            return
        }
        if (url == null) {
            return
        }
        // The hook runs before the listener; the mark is not reset here, so it stays set until the
        // next intercepted navigation calls setError(false).
        onPageLoaded(webView, url, isError())
        listener?.loadUrl(webView, url)
    }

    override fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String,
    ) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        // This older callback marks every reported error, with no main-frame check.
        setError(true)
    }

    @TargetApi(23)
    override fun onReceivedError(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
        webResourceError: WebResourceError,
    ) {
        // Only failures of the main frame mark the page as failed
        if (webResourceRequest.isForMainFrame) {
            super.onReceivedError(
                webView,
                webResourceError.errorCode,
                webResourceError.description.toString(),
                webResourceRequest.url.toString()
            )
            setError(true)
        }
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
    ): Boolean {
        // Clearing the mark here stops a failure on the previous page from carrying into the next
        // page's finish report.
        setError(false)
        return super.shouldOverrideUrlLoading(
            webView,
            webResourceRequest
        )
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        setError(false)
        if (webView == null) {
            // Returning true tells WebView the host has taken the URL, so a null view or url
            // cancels the load instead of letting WebView load it.
            return true
        }
        return if (url == null) {
            true
        } else super.shouldOverrideUrlLoading(webView, url)
    }
}
