package com.bytedance.sdk.openadsdk.core.component.splash.cache;

/** One cached splash ad of a slot, as SplashPreloader keeps it: its rit, its state and its slot. */
public class SplashEntry {
    public final String rit;
    public final int type;
    public final String slotId;

    public SplashEntry(String rit, int type, String slotId) {
        this.rit = rit;
        this.type = type;
        this.slotId = slotId;
    }
}
