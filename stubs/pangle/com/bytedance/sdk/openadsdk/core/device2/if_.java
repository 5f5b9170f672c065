// Stand-in for com.bytedance.sdk.openadsdk.core.device2.if_, the Pangle SDK's show token helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): no token.
package com.bytedance.sdk.openadsdk.core.device2;

public final class if_ {
    private if_() {
    }

    public static String vf(String tag, String device, String ad, String process) {
        return null;
    }

    public static void vf(int count, int kind) {
    }

    /** Notes a touch on a UGen page (core.ugeno.ei.vf): nothing noted. */
    public static void vf(android.view.MotionEvent event) {
    }
}
