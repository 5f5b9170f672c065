// Stand-in for the Pangle SDK's own missing internals: the base of a web page's resource task (what
// its subclass WebResourceRecorder extends), written from that subclass: it keeps the task's host,
// the event name and the payload that the subclass reads, and declares the hooks it overrides. The
// stand-in base runs none of the hooks by itself.
package com.bytedance.sdk.openadsdk.webcache;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.ContentType;
import com.bytedance.sdk.openadsdk.web.WebRequest;

import java.util.Map;

import org.json.JSONObject;

public abstract class BridgeTask {
    /** Told once a task's intercepted request is dealt with. */
    public interface InterceptCallback {
        void complete(boolean handled, Map<String, Object> extra);
    }

    protected final WebCacheContext callback;
    protected final String key;
    protected final String event;
    protected final JSONObject payload;
    protected final String source;
    protected final String tag;

    public BridgeTask(WebCacheContext callback, String key, String event, JSONObject payload, String source, String tag) {
        this.callback = callback;
        this.key = key;
        this.event = event;
        this.payload = payload;
        this.source = source;
        this.tag = tag;
    }

    public abstract void onPrepare();

    public abstract boolean canHandle(WebView webView);

    public abstract void finish();

    public abstract void onEvent(String name, String data);

    public abstract void onError(String msg);

    public abstract boolean isValidResponse(ContentType contentType);

    public abstract void handleIntercept(WebRequest request, WebResourceResponse response, ContentType contentType, InterceptCallback callback);

    public abstract void handleResponse(Context context, String key, WebRequest request, WebResourceResponse response, ContentType contentType, Map<String, Object> extra);

    public abstract void reportEvent(JSONObject record, String url, ContentType contentType, String responseCode, String resultCode, Map<String, String> responseHeaders, Map<String, Object> extra);

    public abstract void doRequest(Context context, String key, WebRequest request, WebResourceResponse response, ContentType contentType, Map<String, Object> extra);
}
