/*
 * Lets the page start a load on an SSWebView when the global config allows it. The reply carries
 * code 0 and a message when the load is started, or -1 and another message when the feature is off
 * or no view was given. The stored url is not read.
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

public class WebViewLoadHandler extends SyncHandler<JSONObject, JSONObject> {

    private SSWebView webView;
    private String url;

    public WebViewLoadHandler(SSWebView webView, String url) {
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
            // The config is checked on every call through the process-wide SdkContext, so a config
            // change takes effect on the next request without registering again.
            if (GlobalConfig.getInstance().isLoadEnabled(SdkContext.getContext()) && webView != null) {
                result.put(StringDecodeKt.decodeString(new byte[]{}, 212), 0);
                result.put(StringDecodeKt.decodeString(new byte[]{}, 253), StringDecodeKt.decodeString(new byte[]{}, 1));
                webView.loadWithMode(1, GlobalConfig.getInstance().getLoadConfig());
            } else {
                result.put(StringDecodeKt.decodeString(new byte[]{}, 134), -1);
                result.put( NativeStringDecoder.decodeString(new byte[]{}, 175), NativeStringDecoder.decodeString(new byte[]{}, 205));
            }
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * 注册WebView加载的JSB处理器
     *
     * @param requestTask 请求任务
     * @param webView     SSWebView实例
     * @param url         请求的URL
     */
    public static void register(RequestTask requestTask, SSWebView webView, String url) {
        requestTask.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 71), new WebViewLoadHandler(webView, url));
    }
}
