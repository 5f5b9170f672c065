// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.widget.vf.qv, the SDK's web view client for its pages (with the page's JS
// bridge, ad tag and load stats): a plain WebViewClient; s/m (resume/pause) do nothing.
package com.bytedance.sdk.openadsdk.core.widget.vf;

import android.content.Context;
import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.core.k_2;

public class qv extends WebViewClient {
    public qv(Context context, k_2 bridge, String tag, com.bytedance.sdk.openadsdk.core.p.qv stats) {
    }

    public void s(boolean value) {
    }

    public void m() {
    }
}
