// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView, the Pangle SDK's web view of a
// UGen page (its missing internals); written from its caller, the page host core.ugeno.ei.vf, which hands
// it the ad's data and a download listener: no page web view here, nothing is kept.
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

import android.webkit.DownloadListener;

import org.json.JSONObject;

public final class PageWebView {
    private PageWebView() {
    }

    public static void vf(JSONObject adData) {
    }

    public static void vf(JSONObject adData, DownloadListener downloadListener) {
    }
}
