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
        com.bytedance.sdk.component.widget.web.BizWebView, com.bytedance.sdk.component.p.m {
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

    // (reward end card controller core.v.vf.s.v) the WebView's lifecycle, clients and settings, handed on to
    // the held WebView; s is the page's scroll listener the controller hands its JS bridge.
    public interface s {
        void vf(int y);
    }

    public void onPause() {
        if (webView != null) webView.onPause();
    }

    public void onResume() {
        if (webView != null) webView.onResume();
    }

    public void pauseTimers() {
        if (webView != null) webView.pauseTimers();
    }

    public void resumeTimers() {
        if (webView != null) webView.resumeTimers();
    }

    public void setWebViewClient(android.webkit.WebViewClient client) {
        if (webView != null) webView.setWebViewClient(client);
    }

    public void setWebChromeClient(android.webkit.WebChromeClient client) {
        if (webView != null) webView.setWebChromeClient(client);
    }

    public void setDownloadListener(android.webkit.DownloadListener listener) {
        if (webView != null) webView.setDownloadListener(listener);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        if (webView != null) webView.getSettings().setJavaScriptEnabled(enabled);
    }

    public void setMediaPlaybackRequiresUserGesture(boolean required) {
        if (webView != null) webView.getSettings().setMediaPlaybackRequiresUserGesture(required);
    }

    public void setSupportZoom(boolean support) {
        if (webView != null) webView.getSettings().setSupportZoom(support);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        if (webView != null) webView.getSettings().setLoadWithOverviewMode(overview);
    }

    public void setUseWideViewPort(boolean use) {
        if (webView != null) webView.getSettings().setUseWideViewPort(use);
    }

    public void setDomStorageEnabled(boolean enabled) {
        if (webView != null) webView.getSettings().setDomStorageEnabled(enabled);
    }

    public void setAllowFileAccess(boolean allow) {
        if (webView != null) webView.getSettings().setAllowFileAccess(allow);
    }

    public void setBlockNetworkImage(boolean block) {
        if (webView != null) webView.getSettings().setBlockNetworkImage(block);
    }

    public void setDisplayZoomControls(boolean enabled) {
        if (webView != null) webView.getSettings().setDisplayZoomControls(enabled);
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        if (webView != null) webView.getSettings().setAllowFileAccessFromFileURLs(allow);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        if (webView != null) webView.getSettings().setAllowUniversalAccessFromFileURLs(allow);
    }

    public void setSavePassword(boolean save) {
        if (webView != null) webView.getSettings().setSavePassword(save);
    }

    public void setMixedContentMode(int mode) {
        if (webView != null) webView.getSettings().setMixedContentMode(mode);
    }

    /** (for the SDK's web client widget.webclient.AdWebViewClient) told when the page's interaction is switched. */
    public interface InteractionListener {
        void onInteractionChanged(boolean enabled);
    }
}
