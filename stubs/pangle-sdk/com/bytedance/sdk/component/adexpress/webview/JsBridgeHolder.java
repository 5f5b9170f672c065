/* Stands for the Pangle SDK's JavaScript interface object of a pooled web view
 * (com.bytedance.sdk.component.adexpress.webview.JsBridgeHolder): stays added to the view while the view is pooled and
 * hands the page's calls to the bridge of the ad that uses the view now (none while it waits in the pool). Written
 * from WebViewPool. */
package com.bytedance.sdk.component.adexpress.webview;

import android.webkit.JavascriptInterface;

public class JsBridgeHolder {
    private volatile JsBridge bridge;

    public JsBridgeHolder(JsBridge bridge) {
        this.bridge = bridge;
    }

    public void setBridge(JsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public String invokeMethod(String json) {
        JsBridge b = bridge;
        return b == null ? null : b.invokeMethod(json);
    }
}
