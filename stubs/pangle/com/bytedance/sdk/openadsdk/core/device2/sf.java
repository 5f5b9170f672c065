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
