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

    public static int parseInt(String s, int defValue) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public static long parseLong(String s, long defValue) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public static double parseDouble(String s, double defValue) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    /** "true"/"false" in any case; anything else gives the default. */
    public static boolean parseBoolean(String s, boolean defValue) {
        if (s == null) {
            return defValue;
        }
        String v = s.trim();
        if (v.equalsIgnoreCase("true")) {
            return true;
        }
        if (v.equalsIgnoreCase("false")) {
            return false;
        }
        return defValue;
    }
}
