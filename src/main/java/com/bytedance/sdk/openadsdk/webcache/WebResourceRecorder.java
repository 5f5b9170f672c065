/*
 * Collects the URLs a WebView intercepts, grouped per current id, and reports the collected
 * payload as one action event. onError appends a record with the id from callback.currentId() and
 * the message. handleIntercept finds the record with the same id through findMatchingRecord and
 * files each request URL under the response subtype. onPrepare posts reportRecords, which sends
 * the whole payload as JSON, and finish stores the event and resets the record array. All of these
 * methods read or change the same payload JSONObject in place.
 */
package com.bytedance.sdk.openadsdk.webcache;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.ContentType;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.webcache.WebCacheContext;
import com.bytedance.sdk.openadsdk.web.WebRequest;
import com.strings.codec.table.StringCodec;

import java.util.Map;

import app.codec.strings.runtime.text.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebResourceRecorder extends BridgeTask {
    /**
     * Key of the per-id record array; findMatchingRecord and onError read it and finish resets it.
     */
    private String recordsKey = StringCodec.decodeString(new byte[]{}, 240);

    public WebResourceRecorder(WebCacheContext cacheContext, String key, String name, JSONObject payload, String source, String tag) {
        super(cacheContext, key, name, payload, source, tag);
    }

    /**
     * Returns the first record whose id field equals callback.currentId(), or null when the array
     * is missing, nothing matches or reading fails. A record without the id field reads as -1 and
     * never matches; with current id 3 and records with ids 1 and 3, the second is returned.
     */
    public JSONObject findMatchingRecord() {
        try {
            int currentId = callback.currentId().get();
            JSONArray records = payload.optJSONArray(recordsKey);
            if (records == null) {
                return null;
            }
            int length = records.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = records.getJSONObject(i);
                int itemId = item.optInt(StringDecoder.decode(new byte[]{}, 181), -1);
                if (itemId != -1 && itemId == currentId) {
                    return item;
                }
            }
            return null;
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }

    @Override
    public void onPrepare() {
        // Reporting is deferred through callback.post, so it happens when the callback runs the
        // posted task rather than inside onPrepare.
        callback.post(new Runnable() {
            @Override
            public void run() {
                reportRecords();
            }
        });
    }

    public void reportRecords() {
        if (payload == null) {
            return;
        }
        // The whole payload is serialized, every record included, and sent together with a string
        // read from the payload.
        String json = payload.toString();
        EventReporter.getInstance().reportAction(json, payload.optString(StringCodec.decodeString(new byte[]{}, 235)));
    }

    @Override
    public boolean canHandle(WebView webView) {
        return true;
    }

    @Override
    public void finish() {
        try {
            // putOpt leaves the payload unchanged when event is null. The record array is then
            // replaced by an empty one, so findMatchingRecord finds nothing until onError adds a
            // record again.
            payload.putOpt(StringCodec.decodeString(new byte[]{}, 214), event);
            payload.put(recordsKey, new JSONArray());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void onEvent(String name, String data) {
    }

    @Override
    public void onError(String msg) {
        // Each error opens a new record keyed by the current id, which handleIntercept later fills
        // with URLs. If the array under recordsKey is absent, records is null and the put fails
        // inside the try, so only a log entry results.
        int currentId = callback.currentId().get();
        JSONArray records = payload.optJSONArray(recordsKey);
        try {
            JSONObject record = new JSONObject();
            record.put(StringCodec.decodeString(new byte[]{}, 125), currentId);
            record.put(StringCodec.decodeString(new byte[]{}, 44), msg);
            records.put(record);
            payload.put(StringCodec.decodeString(new byte[]{}, 247), records);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public boolean isValidResponse(ContentType headers) {
        return true;
    }

    // Adds the request URL to the matching record, grouped by the response subtype.
    @Override
    public void handleIntercept(WebRequest request, WebResourceResponse response, ContentType headers, BridgeTask.InterceptCallback callback) {
        // A null URI records nothing but still completes the callback below.
        Uri uri = request.getUri();
        if (uri != null) {
            try {
                String urlString = uri.toString();

                // Default group key, used when the headers or their subtype are absent.
                String contentType = StringCodec.decodeString(new byte[]{}, 115);
                if (headers != null && headers.subtype() != null) {
                    // Trimming and lower-casing merge subtypes that differ only in case or
                    // spacing, e.g. " HTML" and "html" both file under "html".
                    contentType = headers.subtype().trim().toLowerCase();
                }

                // findMatchingRecord uses the callback field, not the InterceptCallback parameter
                // of the same name that shadows it in this method.
                JSONObject record = findMatchingRecord();
                if (record != null) {
                    JSONArray urls = record.optJSONArray(contentType);
                    if (urls == null) {
                        urls = new JSONArray();
                    }
                    urls.put(urlString);
                    // Storing the array back matters only when it was just created; an existing
                    // array was already changed in place.
                    record.putOpt(contentType, urls);
                } else {
                    LogUtils.logMessage(StringDecoder.decode(new byte[]{}, 40), StringCodec.decodeString(new byte[]{}, 86));
                }
            } catch (Exception e) {
                LogUtils.logException(e);
                LogUtils.logError(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 242), e);
            }
        }

        // Completed with false and null whether or not a URL was recorded, including after an
        // exception.
        callback.complete(false, null);
    }

    @Override
    public void handleResponse(Context context, String str, WebRequest request, WebResourceResponse response, ContentType headers, Map<String, Object> extra) {
    }

    @Override
    public void reportEvent(JSONObject record, String url, ContentType headers, String responseCode, String resultCode, Map<String, String> responseHeaders, Map<String, Object> extra) {
    }

    @Override
    public void doRequest(Context context, String str, WebRequest request, WebResourceResponse response, ContentType headers, Map<String, Object> extra) {
    }
}
