// Stand-in for com.bytedance.sdk.openadsdk.core.device2.hs, the Pangle SDK's ad info helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): no tag, no times.
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class hs {
    private hs() {
    }

    /** The ad's event tag. */
    public static String s(yr ad) {
        return null;
    }

    /** The ad's receive time in seconds. */
    public static long n(yr ad) {
        return 0L;
    }

    public static String v(yr ad) {
        return null;
    }

    public static String fc(yr ad) {
        return null;
    }

    /** A time text in seconds. */
    public static long x(String time) {
        return 0L;
    }

    public static void m() {
    }

    /** (reward video preloader) a preload's report fields: none recorded. */
    public static java.util.Map<String, Object> vf(boolean success, yr ad, long loadCost, long duration, String message) {
        return new java.util.HashMap<>();
    }

    // (reward end card controller core.v.vf.s.v) the ad's value handed to the page's JS bridge: none.
    public static String q(yr ad) {
        return null;
    }

    /** The code of an ad kind's name (core.ugeno.render.vf): none. */
    public static int s(String kind) {
        return 0;
    }

    /** (for core.live.vf.x) the ad's type, as the named AdMetricsHelper takes it. */
    public static int ei(yr ad) {
        return com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils.getAdType(ad);
    }

    /** (for core.v.vf.vf.vf.qv) the ad's extra values handed with a landing request: none. */
    public static org.json.JSONObject u(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad) {
        return null;
    }
}
