// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.widget.vf.m, the SDK's web chrome client for its pages (with the page's JS
// bridge and load stats): a plain WebChromeClient.
package com.bytedance.sdk.openadsdk.core.widget.vf;

import android.webkit.WebChromeClient;

import com.bytedance.sdk.openadsdk.core.k_2;

public class m extends WebChromeClient {
    public m(k_2 bridge, com.bytedance.sdk.openadsdk.core.p.qv stats) {
    }
}
