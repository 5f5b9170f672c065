// Stand-in for the Pangle SDK's own missing internals: screen and view size helpers
// (written from their callers; sizes from the display metrics).
package com.bytedance.sdk.openadsdk.core.device2;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : SdkContext.getContext();
        return c.getResources().getDisplayMetrics();
    }

    public static int dipToPx(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPxWithDensity(float density, float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int pxToDpByDensity(Context context, float px) {
        return pxToDp(context, px);
    }

    public static int pxToDpWithDensity(float density, float px) {
        return density <= 0 ? (int) px : (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics m = metrics(context);
        return new int[]{m.widthPixels, m.heightPixels};
    }

    public static int[] getRealScreenSize(Context context) {
        return getScreenSize(context);
    }

    public static int getDensityDpi(Context context) {
        return metrics(context).densityDpi;
    }

    public static float getCachedDensity(Context context) {
        return metrics(context).density;
    }

    public static float getScaledDensity(Context context) {
        return metrics(context).scaledDensity;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Context c = context != null ? context : SdkContext.getContext();
        int id = c.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasNotch(Activity activity) {
        return false;
    }

    public static boolean hasDisplayCutout() {
        return false;
    }

    public static void enableImmersiveMode(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /** {x, y} of the view on screen, or null when it is not shown. */
    public static int[] getVisibleLocationOnScreen(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /** {width, height} of the view, or null when it is not shown. */
    public static int[] getViewSize(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        return new int[]{view.getWidth(), view.getHeight()};
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public static boolean isScreenUnlocked() {
        Context c = SdkContext.getContext();
        if (c == null) {
            return true;
        }
        KeyguardManager km = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
        return km == null || !km.isKeyguardLocked();
    }
}
