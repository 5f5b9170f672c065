/*
 * Stands for the Kuaishou ad SDK's page script bridge (com.kwad.components.core.webview.JsBridge), an SDK internal
 * not in this tree: the object a page's script calls; a call names a handler by its key and hands it the
 * call's data. Secondary handlers take the keys that no first handler takes.
 */
package com.kwad.components.core.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import java.util.ArrayList;
import java.util.List;

public class JsBridge {
    private final WebView webView;
    private final List<WebViewHandler> handlers = new ArrayList<>();
    private final List<WebViewHandler> secondary = new ArrayList<>();

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public void registerHandler(WebViewHandler handler) {
        handlers.add(handler);
    }

    public void registerSecondaryHandler(WebViewHandler handler) {
        secondary.add(handler);
    }

    /** A page's call: the handler of that key takes it. False when none does. */
    @JavascriptInterface
    public boolean callHandler(String key, String data) {
        for (List<WebViewHandler> list : List.of(handlers, secondary)) {
            for (WebViewHandler handler : list) {
                if (handler.getKey() != null && handler.getKey().equals(key)) {
                    handler.handle(data, NO_ANSWER);
                    return true;
                }
            }
        }
        return false;
    }

    public void destroy() {
        for (List<WebViewHandler> list : List.of(handlers, secondary)) {
            for (WebViewHandler handler : list) {
                handler.onDestroy();
            }
            list.clear();
        }
    }

    private static final WebViewCallback NO_ANSWER = new WebViewCallback() {
        @Override
        public void onSuccess(JsonModel data) {
        }

        @Override
        public void onError(int code, String msg) {
        }
    };
}
