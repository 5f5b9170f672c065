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

    /** Whether the ad is a live ad: no. */
    public boolean vf(yr ad) {
        return false;
    }

    public void vf(String tag, yr ad, long value) {
    }

    public void qv() {
    }

    public void qv(yr ad) {
    }

    /** The live SDK's state for reports. */
    public int m() {
        return LiveAdManager.STATUS_UNAVAILABLE;
    }

    public int ei() {
        return LiveAdManager.STATUS_UNAVAILABLE;
    }
}
