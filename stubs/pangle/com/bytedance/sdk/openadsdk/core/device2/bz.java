// Stand-in for the Pangle SDK's own missing internals: the ad's share (in percent) that the UGen host
// core.ugeno.m.m reports beside the ad's own value; written from that caller: none.
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class bz {
    private bz() {
    }

    public static int cy(yr ad) {
        return 0;
    }
}
