/* Stands for the Pangle SDK's web view helper (com.bytedance.sdk.component.utils.WebViewUtils): loads HTML text into a
 * web view. Written from adexpress.webview.AdWebViewHolder. */
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void loadHtml(WebView webView, String html) {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
