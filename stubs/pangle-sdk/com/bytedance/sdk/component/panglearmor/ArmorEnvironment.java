// Stand-in for com.bytedance.sdk.component.panglearmor.ArmorEnvironment, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor;

import android.content.Context;

/** The anti-fraud module's application context, set at start-up. */
public class ArmorEnvironment {
    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
