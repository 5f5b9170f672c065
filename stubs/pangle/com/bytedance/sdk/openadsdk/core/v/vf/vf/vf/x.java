// Stand-in for com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.x, a step of the Pangle SDK's click chain (its
// missing internals; written from its caller core.live.vf.x): no live entry type takes the room extras.
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

public final class x {
    private x() {
    }

    public static boolean vf(int entryType) {
        return false;
    }
}
