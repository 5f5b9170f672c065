// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.device2.tt, the web view's user agent setting (SDK version, ad): the web
// view keeps its own.
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.component.widget.SSWebView;

public final class tt {
    private tt() {
    }

    public static void vf(SSWebView webView, int sdkVersion, String extra) {
    }
}
