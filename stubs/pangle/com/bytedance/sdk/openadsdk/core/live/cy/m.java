// Stand-in for com.bytedance.sdk.openadsdk.core.live.cy.m, the Pangle SDK's live-room entry helper (its
// missing internals; written from its caller core.live.vf.x): no entry type in the extras, no log value.
package com.bytedance.sdk.openadsdk.core.live.cy;

import java.util.Map;

public final class m {
    private m() {
    }

    /** The live room's entry type named by an open's extras: none. */
    public static int vf(Map<String, Object> extras) {
        return 0;
    }

    /** A value read from an ad's live extra: none. */
    public static Object vf(String extra) {
        return null;
    }
}
