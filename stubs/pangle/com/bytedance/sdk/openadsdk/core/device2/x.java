// Stand-in for the Pangle SDK's own missing internals: the action that a UGen page's button starts for
// the ad (written from its caller, the page host core.ugeno.ei.vf): nothing is started.
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class x {
    private x() {
    }

    public static void vf(Context context, yr ad) {
    }
}
