/* Stands for a part of the Pangle SDK's dynamic template renderer under its obfuscated name, as the carried animation/vf classes call it; written from those callers. */
package com.bytedance.sdk.component.adexpress.qv;

import android.content.Context;

/** dp to px. */
public final class ei {
    private ei() {
    }

    public static float vf(Context context, float dp) {
        return context == null ? dp : dp * context.getResources().getDisplayMetrics().density;
    }
}
