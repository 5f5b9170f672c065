// Stands for the Pangle SDK's SSWebView (missing from the tree): a FrameLayout that holds one
// android WebView and hands the calls its users make on to it; written from its callers
// (component/dispatch's WebViewJsBridge, adexpress's WebView pool and holder).
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class SSWebView extends FrameLayout implements com.bytedance.sdk.component.bridge.JsInterfaceHost,
        com.bytedance.sdk.component.widget.web.BizWebView {
    private WebView webView;

    public SSWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public View getView() {
        return this;
    }

    public String getUrl() {
        return webView == null ? null : webView.getUrl();
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void addJavascriptInterface(Object bridge, String name) {
        if (webView != null) {
            webView.addJavascriptInterface(bridge, name);
        }
    }

    @Override
    public void removeJavascriptInterface(String name) {
        if (webView != null) {
            webView.removeJavascriptInterface(name);
        }
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        if (webView != null) {
            webView.evaluateJavascript(script, callback);
        }
    }

    public void clearView() {
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
    }

    public void prepareForReuse() {
        clearView();
    }

    public void destroy() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    // Page controls that the SDK's bridge handlers (core/jsbridge3) call.
    private boolean preventTouchEvent;

    public void setIsPreventTouchEvent(boolean prevent) {
        preventTouchEvent = prevent;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        return preventTouchEvent || super.onInterceptTouchEvent(event);
    }

    public void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void clearContent() {
        clearView();
    }

    /** Loads the page again under the host's load config (mode 1: reload). */
    public void loadWithMode(int mode, Object config) {
        refresh();
    }

    /** Applies the host's WebView setting of the given kind; the plain WebView keeps its own. */
    public void applySetting(int kind, Object setting) {
    }

    /** (pangle3, for the SDK's web client widget.webclient.AdWebViewClient) told when the page's interaction is switched. */
    public interface InteractionListener {
        void onInteractionChanged(boolean enabled);
    }
}
