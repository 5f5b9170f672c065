// Stand-in for com.bytedance.sdk.component.panglearmor.SoftDecTool, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor;

import android.content.Context;
import android.content.SharedPreferences;

/** The anti-fraud module's preference files. */
public class SoftDecTool {
    public static SharedPreferences getSharedPreferences(String name) {
        Context context = ArmorEnvironment.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
