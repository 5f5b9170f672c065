// Stand-in for the Pangle SDK's own missing internals (component library): runs a script in an ad
// page (written from its callers), on the main thread; loads HTML text into a web view (adexpress AdWebViewHolder).
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.bytedance.sdk.component.widget.SSWebView;

public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void loadJs(final SSWebView webView, final String script) {
        if (webView == null || script == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
        }
    }

    public static void loadHtml(WebView webView, String html) {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /** (for core.report.WebLoadTracker) the same on a plain WebView. */
    public static void loadJs(final WebView webView, final String script) {
        if (webView == null || script == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
        }
    }

    /** (for widget.webclient.AdWebViewClient) loads a link into the view. */
    public static void loadUrl(android.webkit.WebView view, String url) {
        if (view != null && url != null) {
            view.loadUrl(url);
        }
    }
}
