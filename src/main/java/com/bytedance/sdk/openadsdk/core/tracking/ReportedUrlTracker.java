/*
 * Keeps a shared set of URLs waiting to be reported. addPending records non-empty URLs.
 * removeAndReport sends one event for a URL only if it is in the set, and removes it first.
 * Because the set collapses duplicates, adding a URL twice and removing it twice reports it once.
 */
package com.bytedance.sdk.openadsdk.core.tracking;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;

import java.util.HashSet;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 记录待上报的链接，链接从集合中移除时上报一次
 */
public class ReportedUrlTracker {
    /**
     * The set is static, so every caller in the process shares the same pending URLs.
     */
    public static HashSet<String> pendingUrls = new HashSet<>();

    public static void removeAndReport(final String url) {
        // A URL that was never added, or was already removed, is ignored without reporting.
        if (!TextUtils.isEmpty(url) && pendingUrls.contains(url)) {
            pendingUrls.remove(url);
            // The event is built inside the supplier. The URL is wrapped in a JSON object whose
            // string form is set as the request URL.
            EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
                @Override
                public AdResponseWrapper get() throws Exception {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecodeKt.decode(new byte[]{}, 123), url);
                    return AdEventBuilder.create().setType(StringDecodeKt.decode(new byte[]{}, 135)).setRequestUrl(jsonObject.toString());
                }
            }, StringDecodeKt.decode(new byte[]{}, 37));
        }
    }

    public static void addPending(String url) {
        if (!TextUtils.isEmpty(url)) {
            pendingUrls.add(url);
        }
    }
}
