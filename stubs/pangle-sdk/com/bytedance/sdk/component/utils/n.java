// Stand-in for com.bytedance.sdk.component.utils.n, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.utils;

import org.json.JSONException;

public class n {
    public static void vf(Exception a0) { }
    public static void vf(JSONException a0) { }
    public static void vf(Throwable a0) { }
    public static void s(String a0, Throwable a1) { }
    public static void m(String tag, String message, Throwable error) { }
    public static void qv(String tag, String message) { }
    public static void s(String tag, String message) { }
    /** Whether debug logging is on: no. */
    public static boolean m() { return false; }
    public static void vf(String tag, String message) { }
    public static void m(String message) { }
    // (for core.live.vf.x)
    public static void m(String tag, Throwable error) { }
}
