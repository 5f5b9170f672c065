// Stand-in for the Pangle SDK's own missing internals: opens an ad's landing page (written
// from its callers). The SDK's own web page activity can't be had: the page's address is
// handed to the system as a view intent.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public final class AdPageOpener {
    private AdPageOpener() {
    }

    public static void open(Context context, String url, AdModel2 ad, String slotId) {
        String target = !TextUtils.isEmpty(url) ? url : ad == null ? null : ad.getTargetUrl();
        Context c = context != null ? context : SdkContext.getContext();
        if (c == null || TextUtils.isEmpty(target)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(intent);
        } catch (Exception ignored) {
            // no app takes the page: nothing opens
        }
    }

    public static void open(String url, AdModel2 ad, String reason) {
        open(null, url, ad, reason);
    }

    public static void open(AdModel2 ad, String slotId) {
        open(null, null, ad, slotId);
    }

    public static void openAdPage(AdModel2 ad, String slotId) {
        open(null, null, ad, slotId);
    }

    public static void openLandingPage(Context context, String url, AdModel2 ad, String slotId) {
        open(context, url, ad, slotId);
    }
}
