// Stand-in for com.bytedance.sdk.component.x.m.s (under the name its caller imports, s_2), the Pangle SDK image loader's factory
// (the SDK's missing internals); written from its caller openadsdk.v.vf: no image loader here.
package com.bytedance.sdk.component.x.m;

import android.content.Context;

import com.bytedance.sdk.component.x.d;
import com.bytedance.sdk.component.x.p;

public final class s_2 {
    private s_2() {
    }

    public static d vf(Context context, p config) {
        return null;
    }
}
