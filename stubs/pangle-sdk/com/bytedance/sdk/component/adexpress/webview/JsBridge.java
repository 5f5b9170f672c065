/* Stands for the Pangle SDK's template page bridge (com.bytedance.sdk.component.adexpress.webview.JsBridge): takes one
 * call (JSON text) from a pooled web view's page and answers it. Written from WebViewPool. */
package com.bytedance.sdk.component.adexpress.webview;

public interface JsBridge {
    String invokeMethod(String json);
}
