// Stand-in for com.bytedance.sdk.component.panglearmor.SoftDecTool, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor;

import android.content.Context;
import android.content.SharedPreferences;

/** The anti-fraud module's preference files. */
public class SoftDecTool {
    /** The last sensor value handed over, and when. */
    public static volatile double acs;
    public static volatile long act;
    private static volatile boolean blt = true;

    public static void setBlt(boolean enabled) {
        blt = enabled;
    }

    public static void ua(double value, long time) {
        acs = value;
        act = time;
    }

    public static SharedPreferences getSharedPreferences(String name) {
        Context context = ArmorEnvironment.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
