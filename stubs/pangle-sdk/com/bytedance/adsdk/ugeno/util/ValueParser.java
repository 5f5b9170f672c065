/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets call; written from those callers. The number/boolean helper under the name the widgets use; hands on to NumberUtils. */
package com.bytedance.adsdk.ugeno.util;

public final class ValueParser {
    private ValueParser() {
    }

    public static float parseFloat(String s, float defValue) {
        return NumberUtils.parseFloat(s, defValue);
    }

    public static boolean parseBoolean(String s, boolean defValue) {
        return NumberUtils.parseBoolean(s, defValue);
    }
}
