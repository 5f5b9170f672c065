// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.p.qv, the end card web view's load stats (scene, times, resume/pause):
// nothing is measured or reported here.
package com.bytedance.sdk.openadsdk.core.p;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.config.yr;

public class qv {
    public qv(yr ad, SSWebView webView) {
    }

    public qv s(boolean enabled) {
        return this;
    }

    public void vf(boolean enabled) {
    }

    public void vf(String scene) {
    }

    public void vf(long time) {
    }

    public void qv() {
    }

    public void x() {
    }

    public void cy() {
    }
}
