// Stand-in for the Pangle SDK's own missing internals: the base of a web page's resource task (what
// its subclasses WebResourceRecorder and WebResourceCache extend and the page interceptor
// web.WebResourceInterceptor runs), written from them: it keeps the task's host, the event name, the
// payload and the scene that the subclasses read, and declares the hooks they override. The stand-in
// base runs none of the hooks: started, it prepares nothing, it takes no content type and intercepts
// no request, so the interceptor hands a task nothing.
package com.bytedance.sdk.openadsdk.webcache;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.ContentType;
import com.bytedance.sdk.openadsdk.web.IHandlerResult;
import com.bytedance.sdk.openadsdk.web.WebRequest;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class BridgeTask {
    /** Told once a task's intercepted request is dealt with. */
    public interface InterceptCallback {
        void complete(boolean handled, Map<String, Object> extra);
    }

    // the host under the two names the subclasses read it by
    protected final WebCacheContext callback;
    protected final WebCacheContext instance;
    protected final String key;
    protected final String event;
    protected final JSONObject payload;
    protected final String scene;
    protected final String tag;
    protected String sessionId;
    protected final AtomicBoolean finished = new AtomicBoolean(false);
    protected final AtomicBoolean loaded = new AtomicBoolean(false);

    public BridgeTask(WebCacheContext callback, String key, String event, JSONObject payload, String scene, String tag) {
        this.callback = callback;
        this.instance = callback;
        this.key = key;
        this.event = event;
        this.payload = payload;
        this.scene = scene;
        this.tag = tag;
    }

    // what the page interceptor calls: the stand-in base hands nothing on to the hooks
    public void start() {
    }

    public void onUrlLoad(String url) {
    }

    public boolean supportsContentType(ContentType contentType) {
        return false;
    }

    public boolean shouldIntercept(WebView webView) {
        return false;
    }

    public void handleResponse(WebRequest request, WebResourceResponse response, ContentType contentType, IHandlerResult result) {
    }

    public void processNow(Context context, String key, WebRequest request, WebResourceResponse response, ContentType contentType, Map<String, Object> extra) {
    }

    public void processLater(Context context, String key, WebRequest request, WebResourceResponse response, ContentType contentType, Map<String, Object> extra) {
    }

    public void release() {
    }

    // the hooks
    public abstract void onPrepare();

    public abstract boolean canHandle(WebView webView);

    public abstract void finish();

    public abstract void onEvent(String name, String data);

    public void onEvent(String event) {
    }

    public void onError(String msg) {
    }

    public abstract boolean isValidResponse(ContentType contentType);

    public abstract void handleIntercept(WebRequest request, WebResourceResponse response, ContentType contentType, InterceptCallback callback);

    public abstract void handleResponse(Context context, String key, WebRequest request, WebResourceResponse response, ContentType contentType, Map<String, Object> extra);

    public abstract void reportEvent(JSONObject record, String url, ContentType contentType, String responseCode, String resultCode, Map<String, String> responseHeaders, Map<String, Object> extra);

    public abstract void doRequest(Context context, String key, WebRequest request, WebResourceResponse response, ContentType contentType, Map<String, Object> extra);
}
