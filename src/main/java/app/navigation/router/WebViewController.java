/*
 * Contract for binding a WebView to a Context and a lifecycle owner, then loading URLs into it.
 */
package app.navigation.router;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface WebViewController {
    void attach(Context context, LifecycleOwner owner, WebView webView);
    void loadUrl(WebView webView, String url);
}
