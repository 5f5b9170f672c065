// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.p.ei, the end card page's event tracker (tag, ad, extras; load start,
// success, failure, show and close marks). Nothing is reported here.
package com.bytedance.sdk.openadsdk.core.p;

import com.bytedance.sdk.openadsdk.core.config.yr;

import org.json.JSONObject;

public class ei {
    public ei(String tag, yr ad, JSONObject extra) {
    }

    public void vf(JSONObject json, String key, Object value) {
    }

    public void s() {
    }

    public void vf(int code, String message) {
    }

    public void s(JSONObject error) {
    }

    public void uv() {
    }

    public void x() {
    }

    public void m() {
    }

    public void qv() {
    }

    public void v() {
    }

    public void fc() {
    }

    public void n() {
    }

    public void vf(boolean finished) {
    }

    public void q() {
    }
}
