// Stand-in for com.bytedance.sdk.openadsdk.core.live.s (here s_2), the Pangle SDK's live-room
// opener under its obfuscated name (written from its caller core.v.vf.vf.vf.cy): no live SDK,
// so no ad opens a live room (LiveAdManager's unavailable state) and the callback is not told.
package com.bytedance.sdk.openadsdk.core.live;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class s_2 {
    private static final s_2 INSTANCE = new s_2();

    public static s_2 vf() {
        return INSTANCE;
    }

    /** Opens the ad's live room; 1 or 2 when it did. */
    public int vf(yr ad, com.bytedance.sdk.openadsdk.core.live.vf.m callback, String codeId) {
        return LiveAdManager.STATUS_UNAVAILABLE;
    }
}
