/*
 * Binds the bridge to an SSWebView: load takes the web view and interface name from the builder
 * and, unless the builder has a default handler, exposes this object to page JavaScript so the
 * page can call invokeMethod. Scripts built by evaluate or dispatch go through evaluateScript,
 * which runs them on the main thread and does nothing once destroyed. destroy cancels the base
 * work and then removes the interface.
 */
package com.bytedance.sdk.component.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;

/**
 * WebView 中的 JS 请求响应管理器
 */
public class WebViewJsBridge extends BaseJsBridge {
    public String interfaceName;
    public SSWebView webView;

    /**
     * Tries builder.context, then the client's view, then the client's web view; if none is found
     * it throws, so init stops before load.
     */
    @Override
    public Context getContext(RequestBuilder builder) {
        if (builder.context != null) {
            return builder.context;
        } else if (builder.client != null) {
            View view = builder.client.getView();
            if (view != null) {
                return view.getContext();
            }
            view = builder.client.getWebView();
            if (view != null) {
                return view.getContext();
            }
        }
        throw new IllegalStateException(NativeStringDecoder.decodeString(new byte[]{}, 90));
    }

    /**
     * The annotation on this override is what lets the WebView expose invokeMethod to page
     * JavaScript.
     */
    @Override
    @JavascriptInterface
    public void invokeMethod(String jsonStr) {
        super.invokeMethod(jsonStr);
    }

    /**
     * Because this is true, registerInterface skips its assertion and just ignores a null webView.
     */
    private static final boolean assertionsOff = true;

    @SuppressLint("AddJavascriptInterface")
    public void registerInterface() {
        if (!assertionsOff) {
            if (!(webView != null)) {
                throw new AssertionError();
            }
        }
        if (webView != null) {
            webView.addJavascriptInterface(this, interfaceName);
        }
    }

    public void unregisterInterface() {
        if (webView != null) {
            webView.removeJavascriptInterface(interfaceName);
        }
    }

    @Override
    public void destroy() {
        // The base destroy runs first, so destroyed is set and queued work cleared before the
        // interface is removed.
        super.destroy();
        unregisterInterface();
    }

    @Override
    public String getUrl() {
        // Assumes load has set webView; the base class calls this before parsing and handling each
        // request.
        return webView.getUrl();
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void load(RequestBuilder builder) {
        // builder.client serves as the web view and builder.url as the JavaScript interface name.
        webView = builder.client;
        interfaceName = builder.url;
        if (!builder.hasDefaultHandler) {
            registerInterface();
        }
    }

    /**
     * Runs inline on the main looper and otherwise posts to mainHandler, whose queue destroy
     * clears.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void dispatch(String script, ErrorInfo request) {
        // With a non-empty reason, the reason is Base64-encoded both raw and after formatting, and
        // both are placed into a formatted script with the original script.
        if (request != null && !TextUtils.isEmpty(request.reason)) {
            String reason = request.reason;

            // NO_WRAP gives one line with no line breaks, for example "ab" becomes "YWI=", so it
            // can sit inside a script string.
            String base64Result = Base64.encodeToString(reason.getBytes(), Base64.NO_WRAP);
            reason = Base64.encodeToString(
                    String.format(NativeStringDecoder.decodeString(new byte[]{}, 16), reason).getBytes(), Base64.NO_WRAP);

            evaluateScript(script, String.format(StringDecodeKt.decodeString(new byte[]{}, 207), reason, script, base64Result));
            return;
        }
        super.dispatch(script, request);
    }

    @Override
    public void evaluate(String script) {
        // Wraps the script with the interface name and fixed fragments before evaluating it.
        StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 215));
        builder.append(interfaceName);
        CommonUtils.appendDecodedString(new byte[]{}, 234, builder, script);
        evaluateScript(script, CommonUtils.appendDecodedOnly(new byte[]{}, 32, builder));
    }

    private void evaluateScript(final String js, final String script) {
        if (destroyed) return;

        // An empty built script is skipped.
        if (TextUtils.isEmpty(script)) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                try {
                    Logger2.logInfo(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 177)).append(script).toString());
                    // The null callback discards the JavaScript result; errors are logged and not
                    // thrown to the caller.
                    webView.evaluateJavascript(script, null);
                } catch (Throwable throwable) {
                    LogUtils.logException(throwable);
                }
            }
        });
    }
}
