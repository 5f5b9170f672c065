// Stand-in for com.bytedance.sdk.openadsdk.core.fc.ei, the Pangle SDK's download manager factory (its missing
// internals); written from its caller, the UGen render host core.ugeno.render.vf: no download manager.
package com.bytedance.sdk.openadsdk.core.fc;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class ei {
    private ei() {
    }

    public static com.bytedance.sdk.openadsdk.core.fc.s.m s(Context context, yr ad, String tag, boolean flag) {
        return null;
    }
}
