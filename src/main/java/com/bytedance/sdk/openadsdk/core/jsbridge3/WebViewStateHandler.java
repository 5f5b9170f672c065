/*
 * Reports whether the web view can be used and, when it can, applies the web view setting from
 * GlobalConfig to it. The reply holds a status code and a message. The code is -1 when the config
 * is disabled for the SDK context or no web view was given, and 0 otherwise.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class WebViewStateHandler extends SyncHandler<JSONObject, JSONObject> {

    private SSWebView webView;
    private String pageUrl;

    public WebViewStateHandler(SSWebView webView, String pageUrl) {
        this.webView = webView;
        this.pageUrl = pageUrl;
    }

    public static void register(RequestTask task, SSWebView w, String url) {
        task.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 235), new WebViewStateHandler(w, url));
    }

    @Override
    public JSONObject invoke(JSONObject params, RequestContext ctx) throws Exception {
        return checkWebViewState();
    }

    /**
     * Any Throwable is swallowed, so the reply holds only the fields written before the failure.
     * For example, a failure inside applySetting still returns the object with status 0.
     */
    public JSONObject checkWebViewState() {
        JSONObject data = new JSONObject();
        try {
            if (!GlobalConfig.getInstance().isEnabled(SdkContext.getContext()) || webView == null) {
                data.put(StringDecodeKt.decodeString(new byte[]{}, 141), -1);
                data.put(StringDecodeKt.decodeString(new byte[]{}, 217), StringDecodeKt.decodeString(new byte[]{}, 200));
                return data;
            }
            data.put(NativeStringDecoder.decodeString(new byte[]{}, 24), 0);
            data.put(NativeStringDecoder.decodeString(new byte[]{}, 103), StringDecodeKt.decodeString(new byte[]{}, 106));
            // Runs only after the status 0 fields are written, passing 2 with the setting from
            // GlobalConfig.
            webView.applySetting(2, GlobalConfig.getInstance().getWebViewSetting());
        } catch (Throwable e ) {}

        return data;
    }
}
