// Stand-in for com.bytedance.sdk.openadsdk.core.s.vf (under the name its caller imports, vf_2), the Pangle
// SDK's click handler of an ad (its missing internals); written from its caller, the UGen render host
// core.ugeno.render.vf: it hands out a plain helper of the kind asked and handles no click.
package com.bytedance.sdk.openadsdk.core.s;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.yr;

public class vf_2 {
    public vf_2(Context context, yr ad, String tag, int type) {
    }

    /** A helper of the given kind. */
    public Object vf(Class<?> kind) {
        try {
            return kind.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public void vf(Object view, com.bytedance.sdk.openadsdk.core.bz.fc event) {
    }
}
