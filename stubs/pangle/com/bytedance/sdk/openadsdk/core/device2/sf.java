// Stand-in for the Pangle SDK's own missing internals: the screen helper under its obfuscated name, as
// the obfuscated code-built layout res.layout.vf.m calls it (m: dp to px); hands on to ScreenUtils2,
// which the same layout's named twin (res.layout.feedback.FeedbackLayout) calls at the same places.
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.Context;

public final class sf {
    private sf() {
    }

    public static int m(Context context, float dp) {
        return ScreenUtils2.dipToPx(context, dp);
    }

    /** Adds the show token to an event's data: no token, nothing added. */
    public static void vf(org.json.JSONObject data, String token) {
    }

    // (reward end card controller core.v.vf.s.v) the screen's width and height (its fallback for the page's
    // unmeasured size), a view's visibility and alpha, and the web view's default settings (kept as they are).
    public static int qv(Context context) {
        return ScreenUtils2.getScreenWidth(context);
    }

    public static int cy(Context context) {
        return ScreenUtils2.getScreenHeight(context);
    }

    public static void vf(android.view.View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void vf(android.view.View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public static void vf(com.bytedance.sdk.component.p.m webView) {
    }

    // the screen's density and scales that a UGen click report carries (core.ugeno.m.m): none
    public static int ei(Context context) {
        return 0;
    }

    public static float x(Context context) {
        return 0f;
    }

    public static float uv(Context context) {
        return 0f;
    }
}
