// Stand-in for com.bytedance.sdk.openadsdk.core.config.ff, an ad's cache info in the Pangle SDK (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.core.config;

public class ff {
    public String vf() {
        return null;
    }

    /** The ad's live open mode (core.live.vf.x reads it as an int; core.p.m puts it in a report): none. */
    public int s() {
        return 0;
    }

    // (for core.live.vf.x, which reads this as the ad's live settings) off, no delay
    public int m() {
        return 0;
    }

    public long cy() {
        return 0L;
    }

    public int x() {
        return 0;
    }
}
