/* Stands for a part of the Pangle SDK's dynamic template renderer under its obfuscated name, as the carried animation/vf classes call it; written from those callers. */
package com.bytedance.sdk.component.adexpress;

import android.content.Context;

/** The renderer's context: the one AdContextProvider holds. */
public final class qv_2 {
    private qv_2() {
    }

    public static Context getContext() {
        return AdContextProvider.getContext();
    }
}
