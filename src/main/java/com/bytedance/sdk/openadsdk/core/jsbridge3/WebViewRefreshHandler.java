/*
 * Lets the page ask an SSWebView to refresh when the global config allows it. It replies 0 with a
 * message on success, or -1 with another message when refresh is disabled or no view is held. The
 * web view is held strongly, and the url field is not read.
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

public class WebViewRefreshHandler extends SyncHandler<JSONObject, JSONObject> {

    private SSWebView webView;
    private String url;

    public WebViewRefreshHandler(SSWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public JSONObject invoke(JSONObject param, RequestContext requestContext) throws Exception {
        return buildResult();
    }

    public JSONObject buildResult() {
        JSONObject result = new JSONObject();
        try {
            // The setting is read on each call through the global SdkContext, so a config change
            // applies to the next request.
            if (GlobalConfig.getInstance().isRefreshEnabled(SdkContext.getContext()) && webView != null) {
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 68), 0);
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 54), StringDecodeKt.decodeString(new byte[]{}, 184));
                // Both reply fields are already written when refresh runs, so the success code is
                // in the reply before the view acts.
                webView.refresh();
            } else {
                result.put(StringDecodeKt.decodeString(new byte[]{}, 111), -1);
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 140), StringDecodeKt.decodeString(new byte[]{}, 211));
            }
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * 注册WebView的JSB处理器
     *
     * @param requestTask 请求任务
     * @param webView     SSWebView实例
     * @param url         请求的URL
     */
    public static void register(RequestTask requestTask, SSWebView webView, String url) {
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 255), new WebViewRefreshHandler(webView, url));
    }
}
