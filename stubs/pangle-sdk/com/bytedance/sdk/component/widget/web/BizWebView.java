/* Stands for the Pangle SDK's business web view type (com.bytedance.sdk.component.widget.web.BizWebView), which its
 * SSWebView is: clears its page and loads a URL. Written from adexpress.webview.AdWebViewHolder. */
package com.bytedance.sdk.component.widget.web;

public interface BizWebView {
    void clearView();

    void loadUrl(String url);
}
