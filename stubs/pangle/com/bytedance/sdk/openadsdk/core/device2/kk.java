// Stand-in for com.bytedance.sdk.openadsdk.core.device2.kk, the Pangle SDK's image decoder (its missing
// internals); written from its caller, the UGen render host core.ugeno.render.vf: no image.
package com.bytedance.sdk.openadsdk.core.device2;

import android.graphics.drawable.Drawable;

public final class kk {
    private kk() {
    }

    public static Drawable vf(byte[] data, int flags) {
        return null;
    }
}
