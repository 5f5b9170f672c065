/*
 * Clears a WebView's content on request from JS. Only when the global config is enabled for the
 * app context and a WebView exists is the content cleared and code 0 returned; otherwise the code
 * is -1. Each reply also carries a message string.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class WebViewClearHandler extends SyncHandler<JSONObject, JSONObject> {

    /**
     * May be null; buildResult then takes the -1 branch instead of calling it.
     */
    private SSWebView webView;
    private String tag;

    public WebViewClearHandler(SSWebView webView, String preTag) {
        this.webView = webView;
        tag = preTag;
    }

    /**
     * Both fields are written before clearContent runs, so the reply already holds code 0 when
     * clearing starts.
     */
    public JSONObject buildResult() {
        JSONObject jsb = new JSONObject();
        try {
            if (GlobalConfig.getInstance().isEnabled(SdkContext.getContext()) && webView != null) {
                jsb.put(StringDecodeKt.decodeString(new byte[]{}, 57), 0);
                jsb.put(StringDecodeKt
                    .decodeString(new byte[]{}, 41), NativeStringDecoder.decodeString(new byte[]{}, 205));
                webView.clearContent();
                return jsb;
            } else {
                jsb.put(NativeStringDecoder.decodeString(new byte[]{}, 73), -1);
                jsb.put(StringDecodeKt.decodeString(
                    new byte[]{}, 209), NativeStringDecoder.decodeString(new byte[]{}, 241));
            }
        } catch (Throwable ignored) {

        }
        return jsb;
    }

    public static void register(RequestTask requestTask, final SSWebView webView, final String preTag) {
        requestTask.bindCallback(
            StringDecodeKt.decodeString(new byte[]{}, 216),
            new WebViewClearHandler(webView, preTag));
    }

    @Override
    public JSONObject invoke(JSONObject request, RequestContext context) throws Exception {
        // Each call rebuilds the result, so the enabled check is evaluated again every time.
        return buildResult();
    }

}
