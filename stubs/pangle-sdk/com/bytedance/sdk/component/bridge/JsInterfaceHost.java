/* Stands for the Pangle SDK's JS-interface host (com.bytedance.sdk.component.bridge.JsInterfaceHost): a view that takes
 * and drops JavaScript interfaces by name (SSWebView is one). Written from adexpress.webview.WebViewPool. */
package com.bytedance.sdk.component.bridge;

public interface JsInterfaceHost {
    void addJavascriptInterface(Object bridge, String name);

    void removeJavascriptInterface(String name);
}
