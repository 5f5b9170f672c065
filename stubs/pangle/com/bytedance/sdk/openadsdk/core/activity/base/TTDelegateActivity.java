// Stand-in for the Pangle SDK's own missing internals: the SDK's delegate screen, here only its
// "open a link" entry, which shows the link in the device's browser (there is no SDK screen).
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class TTDelegateActivity {
    private TTDelegateActivity() {
    }

    public static void openLink(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    // (for feedback.action.AdActionController) the listener told whether the delegate screen drew
    // the ad's UGen page; kept until the caller clears it (no delegate screen draws one here)
    private static volatile com.bytedance.sdk.openadsdk.core.ugeno.render.UgenoRenderListener renderCallback;

    public static void setRenderCallback(com.bytedance.sdk.openadsdk.core.ugeno.render.UgenoRenderListener callback) {
        renderCallback = callback;
    }
}
