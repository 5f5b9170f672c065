// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.ym, the web view release helper: nothing kept, nothing to release.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.component.widget.SSWebView;

public final class ym {
    private ym() {
    }

    public static void vf(Context context, SSWebView webView) {
    }

    public static void vf(SSWebView webView) {
    }
}
