/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets call; written from those callers. The integer helper under the name the gestures use; hands on to NumberUtils. */
package com.bytedance.adsdk.ugeno.util;

public final class IntParser {
    private IntParser() {
    }

    public static int parseInt(String s, int defValue) {
        return NumberUtils.parseInt(s, defValue);
    }
}
