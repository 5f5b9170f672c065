/* Stands for the Pangle SDK template engine's number helper (com.bytedance.adsdk.ugeno.util.NumberUtils). */
package com.bytedance.adsdk.ugeno.util;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static float parseFloat(String s, float defValue) {
        try {
            return Float.parseFloat(s.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }
}
