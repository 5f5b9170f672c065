/*
 * Shows a page in a WebView inside a bound fragment. initViews takes a CachedPage from
 * LooperHandler's shared cache under a decoded key and removes it, so each entry is used once. If
 * no page is found, it closes the activity. Otherwise it configures the WebView, attaches
 * WebClientImpl and WebChromeClientImpl, and loads the page's URL.
 */
package app.web.ui

import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.codec.strings.text.decode.decodeString
import app.looper.LooperHandler
import app.ui.base4.BaseBindingFragment
import app.web.ui.binding.WebViewBinding
import app.router.viewmodel.BaseViewModel
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder

class WebFragment : BaseBindingFragment<WebViewBinding, BaseViewModel>(R.layout.qob) {

    companion object {
        // Decoded once when the class loads; the result is not kept.
        init {
            NativeStringDecoder.decodeString(byteArrayOf(), 53)
        }
    }

    var url: String? = ""

    override fun createViewModel(): BaseViewModel {
        // Builds the model through WebViewModel's factory, which lets initViews cast viewModel to
        // WebViewModel.
        return ViewModelProvider(this, WebViewModel.ViewModelFactory())[WebViewModel::class.java];

    }

    override fun initViews() {

        val _table = LooperHandler.instance;
        val key = decodeString(byteArrayOf(), 193);
        // Reading the entry and then removing it means a later initViews finds nothing and
        // finishes the activity.
        val _value = _table.cache.get(key);
        if (_value != null) {
            val _map = _table;
            _map.cache.remove(key);
        }
        // Both a missing entry and an entry of another type give null here.
        val _cache: CachedPage? = _value as? CachedPage;
        if (_cache == null) {
            requireActivity().finish();
            return;
        }


        url = _cache.url
        val viewModel = this.viewModel as WebViewModel;
        val binding = this.binding;
        with(binding.webView.settings) {
            binding.webView.settings.blockNetworkImage = false;
            this.javaScriptEnabled = true;
            this.domStorageEnabled = true;
            // Every load bypasses the cache. Pages may never mix insecure content into secure
            // ones.
            this.cacheMode = WebSettings.LOAD_NO_CACHE;
            this.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
        }
        binding.webView.webViewClient = WebClientImpl();
        binding.webView.webChromeClient = WebChromeClientImpl();
        // orEmpty turns a null URL into an empty string before it is loaded.
        binding.webView.loadUrl(url.orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
