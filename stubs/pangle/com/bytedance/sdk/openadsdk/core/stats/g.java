// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// the deep-link result report: nothing sent.
package com.bytedance.sdk.openadsdk.core.stats;

public final class g {
    private static final g INSTANCE = new g();

    public static g vf() {
        return INSTANCE;
    }

    public void vf(Object data, Object opened, String event, String tag, String label) {
    }

    /** (for core.live.vf.x) a live open's timing report: nothing sent. */
    public void vf(com.bytedance.sdk.openadsdk.core.config.yr ad, long cost, boolean success, boolean late) {
    }
}
