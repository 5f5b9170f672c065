/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets call; written from those callers. The long/double helper under the name the animations use; hands on to NumberUtils. */
package com.bytedance.adsdk.ugeno.util;

public final class NumberParser {
    private NumberParser() {
    }

    public static long parseLong(String s, long defValue) {
        return NumberUtils.parseLong(s, defValue);
    }

    public static double parseDouble(String s, double defValue) {
        return NumberUtils.parseDouble(s, defValue);
    }
}
