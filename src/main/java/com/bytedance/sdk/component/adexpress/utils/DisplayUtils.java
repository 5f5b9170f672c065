/*
 * Static helpers that turn dp and px values, screen sizes and the current language into the values
 * the layout code uses. The size methods fall back to the context held by CacheManager when given
 * null. Density comes from getDensity, which can read it by reflection and otherwise uses the
 * resources' display metrics.
 */
package com.bytedance.sdk.component.adexpress.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.adexpress.core.cache.CacheManager;
import com.bytedance.sdk.component.utils.ResourceText;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {

    /**
     * Defaults to false; getDensity tries the reflective lookup only when this is set.
     */
    private static boolean useReflection;
    public static float dpToPx(Context context, float dp) {
        if(context == null){
            context = CacheManager.getInstance().getContextHolder().getContext();
        }
        return dp * getDensity(context);
    }


    private static float getDensity(Context context) {

        // The reflective path loads a class by decoded name, calls its no-arg method and divides
        // the dpi by 160, so 480 dpi gives 3.0; any exception falls through to the display
        // metrics.
        try {
            if (useReflection){
                Class<?> cls = context.getClassLoader().loadClass(StringDecodeKt.decodeString(new byte[]{}, 21));
                Method getM = cls.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 164));
                getM.setAccessible(true);
                int densityDpi = (Integer) getM.invoke(cls);
                return densityDpi / 160f;
            }
        }catch (Exception e){
        }
        return context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDp(Context context, float px) {

        if(context == null){
            context = CacheManager.getInstance().getContextHolder().getContext();
        }

        float density = getDensity(context);
        // A density of zero or less is treated as 1 to avoid dividing by zero. Adding 0.5 before
        // the cast rounds to nearest: 300 px at density 2.75 gives 109.09 + 0.5, which truncates
        // to 109.
        return (int) ((px / (density <= 0 ? 1 : density)) + 0.5f);
    }


    public static float dpToPxRounded(Context context, float dp) {
        if(context == null){
            context = CacheManager.getInstance().getContextHolder().getContext();
        }
        // Adds 0.5 but stays a float, so callers must cast to get the rounded pixel count: 10 dp
        // at density 2.75 gives 27.5 + 0.5, which casts to 28.
        return dp * getDensity(context) + 0.5f;
    }

    public static int getScreenWidth(Context context) {
        if(context == null){
            context = CacheManager.getInstance().getContextHolder().getContext();
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        if(context == null){
            context = CacheManager.getInstance().getContextHolder().getContext();
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            context = CacheManager.getInstance().getContextHolder().getContext();
        }
        WindowManager wm = (WindowManager) context.
                getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 143));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics covers the full display including system bars, so the result can be
        // larger than getScreenHeight, which reads the app's resource metrics.
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static String getLanguage(Context context) {
        String lang = "";
        try {
            // Only the first locale of the resource configuration is used. A matching country code
            // replaces the language outright, and any failure leaves the language empty before
            // normalisation.
            Locale locale = ResourceText.getResources(context).getConfiguration().getLocales().get(0);
            lang = locale.getLanguage();
            if (locale.getCountry().equals(NativeStringDecoder.decodeString(new byte[]{}, 35))) {
                lang = NativeStringDecoder.decodeString(new byte[]{}, 218);
            }
        } catch (Throwable th) {
        }


        return normalizeLanguage(lang);
    }

    // Replaces a few language codes with the codes used by the templates
    private static String normalizeLanguage(String chooseLanguage) {
        // The comparisons run once and in order; only the first matching code is replaced, and the
        // replacement is not checked again.
        if (chooseLanguage.equals(StringDecodeKt.decodeString(new byte[]{}, 233))) {
            chooseLanguage = StringDecodeKt.decodeString(new byte[]{}, 122);
        } else if (chooseLanguage.equals(NativeStringDecoder.decodeString(new byte[]{}, 141))) {
            chooseLanguage = StringDecodeKt.decodeString(new byte[]{}, 22);
        } else if (chooseLanguage.equals(NativeStringDecoder.decodeString(new byte[]{}, 121))) {
            chooseLanguage = NativeStringDecoder.decodeString(new byte[]{}, 16);
        } else if (chooseLanguage.equals(NativeStringDecoder.decodeString(new byte[]{}, 108))) {
            chooseLanguage = NativeStringDecoder.decodeString(new byte[]{}, 121);
        } else if (chooseLanguage.equals(StringDecodeKt.decodeString(new byte[]{}, 192))) {
            chooseLanguage = NativeStringDecoder.decodeString(new byte[]{}, 229);
        }
        return chooseLanguage;
    }

    public static int argbToInt(float a, float r, float g, float b) {
        // Each channel is expected in 0 to 1 and is scaled to 0 to 255 with rounding, then shifted
        // into its byte. For example, a 1, r 0.5, g 0, b 0 gives 255<<24 | 128<<16, which is
        // 0xFF800000 and negative as an int. Values above 1 spill into the neighbouring channel's
        // bits.
        return (int) (a * 255 + 0.5f) << 24 |
               (int) (r * 255 + 0.5f) << 16 |
               (int) (g * 255 + 0.5f) << 8 |
               (int) (b * 255 + 0.5f);
    }
}
