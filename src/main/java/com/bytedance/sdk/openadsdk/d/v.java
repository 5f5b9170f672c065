/*
 * Applies a fixed configuration to the given web view object. It first removes three named
 * JavaScript interfaces, then calls setters with fixed values: JavaScript on, file access off,
 * zoom off, mixed content never allowed, and a layer type chosen by API level. Some groups of
 * calls are wrapped in try blocks that pass errors to uv.vf, while the others let exceptions reach
 * the caller.
 */
package com.bytedance.sdk.openadsdk.d;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * WebView 设置管理类
 */
public class v {

    /**
     * 移除 JavaScript 接口
     */
    private static void s(com.bytedance.sdk.component.p.m webView) {
        // All three removals share one try, so a throw on the first one skips the other two.
        try {
            webView.removeJavascriptInterface(NativeStringDecoder.decodeString(new byte[]{}, 125));
            webView.removeJavascriptInterface(NativeStringDecoder.decodeString(new byte[]{}, 160));
            webView.removeJavascriptInterface(StringDecodeKt.decodeString(new byte[]{}, 238));
        } catch (Throwable e) {
            uv.vf(StringDecodeKt.decodeString(new byte[]{}, 131),
                    NativeStringDecoder.decodeString(new byte[]{}, 223), e);
        }
    }

    /**
     * 应用 WebView 配置
     */
    public static void vf(com.bytedance.sdk.component.p.m webView) {
        // Runs before the setters, so the interfaces are already removed when JavaScript is turned
        // on.
        s(webView);
        
        try {
            webView.setJavaScriptEnabled(true);
            webView.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable e) {
            uv.vf(NativeStringDecoder.decodeString(new byte[]{}, 109),
                    StringDecodeKt.decodeString(new byte[]{}, 203), e);
        }

        try {
            webView.setSupportZoom(false);
        } catch (Throwable e) {
            uv.vf(NativeStringDecoder.decodeString(new byte[]{}, 175),
                    StringDecodeKt.decodeString(new byte[]{}, 64), e);
        }

        // These setters have no try/catch, so a throw here reaches the caller and skips everything
        // after it, including the layer and mixed content settings.
        webView.setLoadWithOverviewMode(true);
        webView.setUseWideViewPort(true);
        webView.setDomStorageEnabled(true);
        webView.setAllowFileAccess(false);
        webView.setBlockNetworkImage(false);
        webView.setDisplayZoomControls(false);

        int apilevel = Build.VERSION.SDK_INT;
        webView.setAllowFileAccessFromFileURLs(false);
        webView.setAllowUniversalAccessFromFileURLs(false);
        webView.setSavePassword(false);

        boolean needsHardwareLayer = false;
        // Example: API 30 gets LAYER_TYPE_HARDWARE, while API 27 keeps the flag false and gets
        // LAYER_TYPE_NONE.
        if (apilevel >= 28) {
            needsHardwareLayer = true;  // Android P 及以上版本使用硬件加速
        }

        try {
            if (!needsHardwareLayer) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (needsHardwareLayer) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable e) {
            uv.vf(NativeStringDecoder.decodeString(new byte[]{}, 142),
                    NativeStringDecoder.decodeString(new byte[]{}, 28), e);
        }

        // Also outside any try, and it runs last, so it is applied only if every earlier unwrapped
        // setter succeeded.
        webView.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
}
