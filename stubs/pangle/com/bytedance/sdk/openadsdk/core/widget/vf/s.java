// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.widget.vf.s, the SDK's web view settings builder: the web view keeps its
// own settings.
package com.bytedance.sdk.openadsdk.core.widget.vf;

import android.content.Context;

import com.bytedance.sdk.component.widget.SSWebView;

public class s {
    private s() {
    }

    public static s vf(Context context) {
        return new s();
    }

    public s vf(boolean value) {
        return this;
    }

    public s s(boolean value) {
        return this;
    }

    public void vf(SSWebView webView) {
    }
}
