/* Stands for the Pangle SDK's JavaScript interface object for the JS-bridge framework
 * (com.bytedance.sdk.component.adexpress.webview.AsyncJsBridgeHolder): hands the page's calls to the current
 * WebViewJsBridge (none once removed). Written from WebViewPool. */
package com.bytedance.sdk.component.adexpress.webview;

import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.dispatch.WebViewJsBridge;

public class AsyncJsBridgeHolder {
    private volatile WebViewJsBridge bridge;

    public AsyncJsBridgeHolder(WebViewJsBridge bridge) {
        this.bridge = bridge;
    }

    public void setBridge(WebViewJsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void invokeMethod(String json) {
        WebViewJsBridge b = bridge;
        if (b != null) {
            b.invokeMethod(json);
        }
    }
}
