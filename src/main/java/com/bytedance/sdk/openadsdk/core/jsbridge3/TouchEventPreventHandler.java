/*
 * Lets the page switch touch-event blocking on an SSWebView on or off and reports whether it
 * could. The view is held weakly, and a request without the flag turns blocking off, because the
 * flag defaults to false.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.widget.SSWebView;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class TouchEventPreventHandler extends SyncHandler<JSONObject, JSONObject> {

    private WeakReference<SSWebView> webViewRef;

    public TouchEventPreventHandler(SSWebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    /**
     * @param requestTask 请求任务
     * @param webView     SSWebView实例
     */
    public static void register(RequestTask requestTask, SSWebView webView) {
        requestTask.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 126), new TouchEventPreventHandler(webView));
    }

    @Override
    public JSONObject invoke(JSONObject param, RequestContext requestContext) throws Exception {
        JSONObject data = new JSONObject();
        try {
            // On Android, optBoolean also accepts the strings true and false, so either a JSON
            // boolean or its text form sets the flag.
            boolean isPreventTouchEvent = param.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 104), false);
            SSWebView webView = webViewRef.get();
            // A collected view gives a false entry rather than an error.
            if (webView != null) {
                webView.setIsPreventTouchEvent(isPreventTouchEvent);
                data.put(StringDecodeKt.decodeString(new byte[]{}, 53), true);
            } else {
                data.put(StringDecodeKt.decodeString(new byte[]{}, 244), false);
            }
        } catch (Throwable e) {
            data.put(StringDecodeKt.decodeString(new byte[]{}, 7), false);
        }
        return data;
    }
}
