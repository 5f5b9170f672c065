/*
 * Static helpers that read screen size and density from a Context's resources or its
 * WindowManager's default display, convert between px, dp and sp, and probe whether a navigation
 * bar exists and how tall it is. Resource names, service names and reflected member names all come
 * from the decoder calls. Navigation bar detection combines a boolean resource with a reflected
 * string lookup, and bar height uses either a reflected display call or a dimension resource. The
 * private constructor throws, so the class is used only through its static methods.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.codec.strings.text.TextDecoder;

import app.codec.strings.StringDecodeKt;

import java.lang.reflect.Method;

/**
 * 获得屏幕相关的辅助类
 *
 */
public class ScreenUtils2 {

    /**
     * Throwing here makes even a reflective instantiation fail.
     */
    private ScreenUtils2() {
        throw new UnsupportedOperationException(StringDecodeKt.decodeString(new byte[]{}, 161));
    }

    /***
     * 是否有虚拟按键
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no matching resource exists, which is why only a positive
        // id is read and anything else defaults to false.
        int resourceId = res.getIdentifier(TextDecoder.decode(new byte[]{}, 255), StringDecodeKt.decodeString(new byte[]{}, 210), StringDecodeKt.decodeString(new byte[]{}, 121));
        boolean hasNav;
        if (resourceId > 0) {
            hasNav = res.getBoolean(resourceId);
        } else {
            hasNav = false;
        }
        // 判断是否可以有虚拟键
        try {
            Class reflectedClass = Class.forName(StringDecodeKt.decodeString(new byte[]{}, 135));
            Method m = reflectedClass.getMethod(TextDecoder.decode(new byte[]{}, 225), String.class);
            // The string returned by the reflected call can override the resource answer. A match
            // with one decoded constant forces false and a match with the other forces true. Any
            // other value, or any exception from the reflection, keeps the resource-based result.
            String propertyValue = (String) m.invoke(reflectedClass,
                    TextDecoder.decode(new byte[]{}, 74));
            // Calling equals on the decoded constant rather than on propertyValue means a null
            // return compares as false instead of throwing.
            if (TextDecoder.decode(new byte[]{}, 95).equals(propertyValue)) {
                hasNav = false;
            } else if (TextDecoder.decode(new byte[]{}, 219).equals(propertyValue)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 244));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 104));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 像素转为dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive input. For example, 75 px at
        // density 2.0 gives 37.5 + 0.5 = 38 dp. For negative input the cast truncates toward zero,
        // so -1.2 gives 0.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * DP转PX
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sp转Px
     */
    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so the sp result changes with font
        // settings while the dp conversions do not.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        int f = (int) (spValue * scale + 0.5f);
        // Each call prints its input, scale and result to standard output.
        System.out.println(StringDecodeKt.decodeString(new byte[]{}, 192) + spValue + TextDecoder.decode(new byte[]{}, 196) + scale + StringDecodeKt.decodeString(new byte[]{}, 157) + f);
        return f;
    }

    /**
     * Px转Sp
     */
    public static int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        int s = (int) (pxValue / scale + 0.5f);
        System.out.println(TextDecoder.decode(new byte[]{}, 4) + pxValue + TextDecoder.decode(new byte[]{}, 39) + scale + StringDecodeKt.decodeString(new byte[]{}, 173) + s);
        return s;
    }


    /**
     * 获取DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics3(Activity context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 105));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }


    /**
     * 获取屏幕密度
     */
    public static int getScreenDensityDpi(Context context) {
        // Returns the bucketed dots-per-inch value from the resources' metrics, not a scale
        // factor.
        return context.getResources().getDisplayMetrics().densityDpi;
    }



    /**
     * 获取虚拟按键的高度
     */
    public static int getVirtualBarHeight(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 54));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName(TextDecoder.decode(new byte[]{}, 116));
            @SuppressWarnings("unchecked")
            Method method = c.getMethod(TextDecoder.decode(new byte[]{},
                    90), DisplayMetrics.class);
            // The reflected method is invoked on the default display to fill dm. The bar height is
            // then taken as dm's height minus the display's reported height. For example, 2400 -
            // 2280 gives 120 px.
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            // On any reflection failure the stack trace is printed and vh stays 0.
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * 获取NavigationBar高度
     */
    public static int getNavigationBarHeight(Context context) {

        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // A bar height is returned only when the device reports neither a permanent menu key nor a
        // hardware back key. The height is read as a pixel dimension resource found by decoded
        // names.
        if (!hasBackKey && !hasMenuKey) {
            //The device has a navigation bar
            Resources resources = context.getResources();
            return resources.getDimensionPixelSize(resources.getIdentifier(TextDecoder.decode(new byte[]{}, 195), TextDecoder.decode(new byte[]{}, 211), StringDecodeKt.decodeString(new byte[]{}, 182)));
        }
        // Devices with either hardware key get 0.
        return 0;
    }
}
