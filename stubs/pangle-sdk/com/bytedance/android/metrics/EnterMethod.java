/* Stands for the live-room metrics helper of an outside SDK (com.bytedance.android.metrics, not in this tree) that the ad SDK fills for a live ad's click report; written from its caller. */
package com.bytedance.android.metrics;

public enum EnterMethod {
    LIVE_CARD, LIVE_CELL, NO_VALUE;

    /** (for core.live.vf.x) the constant's name in lower case. */
    public String lowerName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
