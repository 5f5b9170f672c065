/*
 * Configures a WebView and reports its URL, page-load result and progress through LiveData that
 * observers read as Resource values. setupWebView installs one of two URL-filtering clients and a
 * chrome client. The chrome client posts progress, runs a script when a page reaches 100, and
 * parks the WebView's file-chooser callback. onActivityResult later completes that callback with
 * the picked file. setUrl and setupWebView are expected to run before loadCurrentUrl.
 */
package app.navigation.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.app.codec.strings.decode.decodeString
import app.base.util.findActivity
import app.http.log.LogManager
import app.intent.launcher.IntentLauncher
import app.state.binding.Resource
import app.ui.base3.AppContextHolder
import app.util.helpers.CommonUtils

import com.natives.codec.strings.NativeStringDecoder

import io.reactivex.rxjava3.functions.Consumer

import java.util.Locale

class WebViewModel : ViewModel() {
    /**
     * Starts as a Failure. setUrl replaces it with a Success, and loadCurrentUrl loads whatever
     * value the current Resource holds.
     */
    val urlLiveData = MutableLiveData<Resource<String>>(Resource.Failure(decodeString(byteArrayOf(), 57)))
    val loadingState = MutableLiveData<Resource<Boolean>>(Resource.Success<Boolean>(true))
    /**
     * Starts as a Failure. While a page loads the chrome client posts Empty(n), and Success(100)
     * once loading completes.
     */
    val progress = MutableLiveData<Resource<Int>>(Resource.Failure(decodeString(byteArrayOf(), 87)))

    /**
     * Used only by PageClient, which lowercases the scheme before the lookup, so entries only
     * match when written in lowercase. While the list is empty, every URL that has a scheme is
     * blocked.
     */
    val allowedSchemes = mutableListOf<String>()

    /**
     * Lets a navigation through only if IntentLauncher.openUrl returns nonzero and its filter
     * callback judged the URI to be a web URI.
     */
    inner class FilteredWebClient(listener: WebViewController?) : BaseWebViewClient(listener) {
        private val urlFilter = UrlFilter()
        private val urlMatcher = IntentLauncher(urlFilter)

        // Receives the URI from IntentLauncher, which was given this filter at construction. It
        // records whether that URI is a web URI.
        inner class UrlFilter : Consumer<Uri> {
            var allowed = false

            fun reset() {
                allowed = false
            }

            override fun accept(uri: Uri) {
                allowed = urlMatcher.isWebUri(uri)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null) return true
            if (url == null) return true
            // Clears the previous URL's verdict, so a URL the launcher never reports is treated as
            // not allowed.
            urlFilter.reset()
            // Returning true cancels the load in the WebView. A null view or url is cancelled the
            // same way.
            if (urlMatcher.openUrl(url) == 0 || !urlFilter.allowed) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun evaluateScript(url: String?, view: WebView) {
        /** 
         * The [evaluateScript] function is used to evaluate a JavaScript script on a WebView. 
         * If the [url] is null or empty, nothing is done. If it does not start with
         * the expected decoded prefix, a decoded prefix is prepended. The result is logged.
         */
        if (url.isNullOrEmpty()) return
        var javaScript: String = url
        if (!javaScript.startsWith(decodeString(byteArrayOf(), 217))) {
            javaScript = CommonUtils.appendDecodedStringResult(byteArrayOf(), 83, StringBuilder(), javaScript)
        }
        // The script's own return value is ignored; the callback only writes a log line.
        view.evaluateJavascript(javaScript, {
            LogManager.logDefault(NativeStringDecoder.decodeString(byteArrayOf(), 204) + urlLiveData)
        })
    }

    /**
     * Ties startActivityForResult to onActivityResult. An OK result with any other code is
     * ignored.
     */
    private val fileChooserRequestCode = 0x9001

    fun openFileChooser(activity: Activity): Boolean {
        /** 
         * The [openFileChooser] function is used to open a file chooser intent to allow 
         * the user to select a file. It starts an activity for result with the intent. 
         * If an exception occurs, it shows a toast and returns false.
         */
        val intent = Intent(decodeString(byteArrayOf(), 1)).apply {
            addCategory(NativeStringDecoder.decodeString(byteArrayOf(), 117))
            type = decodeString(byteArrayOf(), 176)
        }

        try {
            // If starting the chooser throws, for example when no activity can handle the intent,
            // a toast is shown and false is returned.
            val chooserIntent = Intent.createChooser(intent, decodeString(byteArrayOf(), 226))
            activity.startActivityForResult(chooserIntent, fileChooserRequestCode)
            return true
        } catch (e: Exception) {
            Toast.makeText(AppContextHolder.getApplication(), decodeString(byteArrayOf(), 158), Toast.LENGTH_SHORT).show()
        }

        return false
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /**
         * The [onActivityResult] function handles the result of the file chooser intent. 
         *
         * If the result is canceled, the pending callback receives null. If the result is
         * `RESULT_OK` and the [requestCode] matches the file chooser request code, a pending
         * callback receives the selected URI, or null when the result carries none.
         */
        when (resultCode) {
            // Result codes other than OK and CANCELED leave the pending callback untouched.
            Activity.RESULT_OK -> {
                if (requestCode == fileChooserRequestCode) {
                    val result = filePathCallback
                    if (result != null) {
                        var selectedFileUri: Uri? = null
                        if (data != null && resultCode == Activity.RESULT_OK) {
                            selectedFileUri = data.data
                        }

                        val filePath = selectedFileUri
                        result.onReceiveValue(filePath?.let { arrayOf(it) })
                    }
                    // Cleared after delivery so the same WebView callback is never answered twice.
                    // A CANCELED result clears it whatever the request code.
                    filePathCallback = null
                }
            }

            Activity.RESULT_CANCELED -> {
                val result = filePathCallback
                result?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    fun setUrl(newUrl: String) {
        // postValue is asynchronous, so a loadCurrentUrl call right after this on the main thread
        // can still see the previous URL.
        urlLiveData.postValue(Resource.Success(newUrl))
    }

    fun loadCurrentUrl(webView: WebView) {
        // Only applies to clients derived from BaseWebViewClient. For any other client the safe
        // cast yields null and nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? BaseWebViewClient)?.reloadPage = false
        }
        urlLiveData.value?.value?.let { webView.loadUrl(it) }
    }

    fun goBackIfPossible(webView: WebView?): Boolean {
        // True means the back press was used for WebView history, so the caller can skip its own
        // back handling.
        if (webView?.canGoBack() == true) {
            webView.goBack()
            return true
        }
        return false
    }

    fun setupWebView(
        webView: WebView,
        url: String?,
        listener: WebViewController?,
        allowMediaPlayback: Boolean,
    ) {
        val settings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Pages are always fetched from the network. An HTTPS page will not load HTTP
            // subresources.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Chooses the client by the flag: true installs the launcher-based filter, false installs
        // the scheme allow-list.
        webView.webViewClient =
            if (allowMediaPlayback) FilteredWebClient(listener) else PageClient(listener)
        webView.setDownloadListener(DownloadHandler())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // For example, 42 posts Empty(42), and 100 posts Success(100) and then evaluates
                // the script for the given url.
                if (newProgress == 100) {
                    progress.postValue(Resource.Success(100))
                    evaluateScript(url, webView)
                } else {
                    progress.postValue(Resource.Empty(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Keeps the callback until onActivityResult. Returning true tells the WebView that
                // the result will be delivered later.
                this@WebViewModel.filePathCallback = filePathCallback
                openFileChooser(findActivity(webView!!.context!!)!!)
                return true
            }
        }
    }

    inner class PageClient(listener: WebViewController?) : BaseWebViewClient(listener) {
        override fun onPageLoaded(
            view: WebView?,
            url: String?,
            isError: Boolean,
        ) {
            super.onPageLoaded(view, url, isError)
            // A failed load posts a Failure carrying the decoded message and the flag true. A
            // successful load posts Success(true).
            if (!isError) loadingState.postValue(Resource.Success(true)) else loadingState.postValue(
                Resource.Failure(
                    decodeString(byteArrayOf(), 120),
                    true
                )
            )
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null) return true
            if (url == null) return true
            val scheme = Uri.parse(url).scheme?.lowercase(Locale.getDefault()) ?: return false
            return !allowedSchemes.contains(scheme)
        }
    }
}
