// Stand-in for com.bytedance.sdk.component.utils.s, the Pangle SDK's activity starter under its
// obfuscated name (written from its caller openadsdk.core.v.vf.vf.vf.uv): the tree's ComponentUtils.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;

public final class s {
    private s() {
    }

    public static boolean startActivity(Context context, Intent intent, boolean newTask) {
        return ComponentUtils.startActivity(context, intent, newTask);
    }
}
