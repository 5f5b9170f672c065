/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets call; written from those callers. Template sizes are in dp: parsing a size gives pixels of this screen; also the UI-thread post and the blurred copy of an image. */
package com.bytedance.adsdk.ugeno.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class DimensionParser {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DimensionParser() {
    }

    private static float density(Context context) {
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }

    /** A template size (a number of dp, units after the number ignored) in pixels; 0 when it holds no number. */
    public static float parseDimension(Context context, String value) {
        if (value == null) {
            return 0;
        }
        String v = value.trim();
        int end = 0;
        while (end < v.length() && (Character.isDigit(v.charAt(end)) || v.charAt(end) == '.' || (end == 0 && v.charAt(end) == '-'))) {
            end++;
        }
        return dpToPx(context, NumberUtils.parseFloat(v.substring(0, end), 0f));
    }

    public static float parse(Context context, String value) {
        return parseDimension(context, value);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * density(context) + (dp >= 0 ? 0.5f : -0.5f);
    }

    public static int toPx(Context context, float dp) {
        return (int) dpToPx(context, dp);
    }

    public static float toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toDp(Context context, float px) {
        return (int) (px / density(context));
    }

    public static Drawable createDrawable(Context context, int drawableId) {
        try {
            return context.getResources().getDrawable(drawableId, context.getTheme());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Runs on the UI thread: at once when already there, else posted. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** A blurred copy: scaled down by the radius and back up. */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null || radius <= 0) {
            return bitmap;
        }
        int w = Math.max(1, bitmap.getWidth() / (radius + 1));
        int h = Math.max(1, bitmap.getHeight() / (radius + 1));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
