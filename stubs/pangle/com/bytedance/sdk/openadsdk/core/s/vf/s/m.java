// Stand-in for com.bytedance.sdk.openadsdk.core.s.vf.s.m, the Pangle SDK's pop-up before an ad's click (its
// missing internals); written from its caller, the UGen render host core.ugeno.render.vf: no ad asks for one.
package com.bytedance.sdk.openadsdk.core.s.vf.s;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.yr;

public class m {
    /** Told when the pop-up is dismissed. */
    public interface vf {
        void vf();
    }

    /** Told the pop-up's outcome. */
    public interface Listener {
    }

    public m(yr ad, Context context) {
    }

    /** Whether the ad shows the pop-up: no. */
    public static boolean vf(yr ad, boolean click) {
        return false;
    }

    public void vf(Listener listener) {
    }

    public void vf(vf listener) {
    }
}
