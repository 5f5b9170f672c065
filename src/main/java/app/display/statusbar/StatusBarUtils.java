/*
 * Static helpers for an Activity window's status bar: making it transparent or coloured, extending
 * layout under it, reading its height, toggling fitsSystemWindows on the content root, and
 * switching its icons to the dark style. The dark-icon path runs from setLightStatusBar through
 * setDarkMode, which picks one of three setters by mode. One setter toggles the light-status-bar
 * visibility flag. The two reflective setters read a flag bit through decoded class and field
 * names and apply it either through a Window method or by editing LayoutParams flags. Each setter
 * returns false only when its step fails.
 */
package app.display.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.codec.strings.text.TextDecoder;

import app.codec.strings.StringDecodeKt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * setDarkMode matches only 0 and 1 explicitly; 3 and any other value fall to the
     * visibility-flag branch.
     */
    public static final int MODE_WINDOW_METHOD = 0;
    public static final int MODE_LAYOUT_FIELD = 1;
    public static final int MODE_ANDROID_M = 3;

    /**
     *设置黑色icon
     */
    public static boolean setLightStatusBar(Activity activity, boolean isLightStatusBar) {
        // Returns true whatever setDarkMode reports.
        StatusBarUtils.setDarkMode(activity,  MODE_ANDROID_M,isLightStatusBar);
        return true;
    }

    /**
     * 设置不适用任何颜色的透明状态栏
     */
    @TargetApi(19)
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // setSystemUiVisibility replaces all visibility flags rather than adding to them, so
        // earlier flags such as the light status bar bit are cleared.
        window.getDecorView().setSystemUiVisibility(option);
        // Without this window flag the transparent colour set next would not be drawn by the
        // window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }


    public static void setStatusBarColor2(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setTranslucentStatus(Activity activity) {
        WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
        // Clearing FLAG_FULLSCREEN keeps the status bar visible. The two flags added below then
        // let the window lay out under it.
        localLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(localLayoutParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 82), TextDecoder.decode(new byte[]{}, 1), TextDecoder.decode(new byte[]{}, 170));
        // A missing resource (id 0) leaves the height at 0.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    public static void setContentFitsSystemWindows(Activity paramActivity,
                                                   boolean paramBoolean) {
        ViewGroup contentFrameLayout = (ViewGroup) paramActivity.findViewById(android.R.id.content);
        // The first child of the content frame is the root of the activity's own layout and must
        // be a ViewGroup for the cast to succeed. With no child, nothing changes.
        if (contentFrameLayout.getChildCount() > 0) {
            ViewGroup parentView = (ViewGroup) contentFrameLayout.getChildAt(0);
            if (parentView != null) {
                parentView.setFitsSystemWindows(paramBoolean);
            }
        }
    }


    /**
     * 按类型选择设置状态栏深色图标的方式
     */
    public static boolean setDarkMode(Activity paramActivity,int type, boolean enabled) {
        boolean res = false;
        switch (type) {
            case MODE_LAYOUT_FIELD:
                res = StatusBarUtils.setDarkModeByLayoutField(paramActivity,enabled);
                break;
            case MODE_WINDOW_METHOD:
                res = StatusBarUtils.setDarkModeByWindowMethod(paramActivity,enabled);
                break;
            default:
                res = StatusBarUtils.setAndroidMDarkMode(paramActivity,enabled);

        }

        return res;
    }

    public static boolean setAndroidMDarkMode(Activity activity, boolean enabled) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            int vis = decorView.getSystemUiVisibility();

            if (enabled) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            // setSystemUiVisibility is called only when the computed flags differ, so repeated
            // calls with the same choice do nothing.
            if (decorView.getSystemUiVisibility() != vis) {
                decorView.setSystemUiVisibility(vis);
            }
            // Returns true whenever a decor view exists, whether or not the flags changed.
            return true;
        }
        return false;
    }

    /**
     * 通过反射调用Window的隐藏方法设置状态栏深色图标
     */
    public static boolean setDarkModeByWindowMethod(Activity activity, boolean darkMode) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow().getClass();
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName(TextDecoder.decode(new byte[]{}, 10));
            Field field = layoutParams.getField(TextDecoder.decode(new byte[]{}, 220));
            darkModeFlag = field.getInt(layoutParams);
            // getDeclaredMethod searches only the runtime Window subclass itself, not its
            // superclasses, so a method declared elsewhere throws and yields false.
            Method extraFlagField = clazz.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 170), int.class, int.class);
            //暴力反射
            extraFlagField.setAccessible(true);
            if (darkMode) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {
            // Any reflection error is printed and swallowed, leaving result false.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 通过反射修改LayoutParams的隐藏字段设置状态栏深色图标
     */
    public static boolean setDarkModeByLayoutField(Activity activity, boolean darkmode) {
        boolean result = false;
        try {
            Window window = activity.getWindow();

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Field flagField = WindowManager.LayoutParams.class.getDeclaredField(StringDecodeKt.decodeString(new byte[]{}, 57));
            Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(TextDecoder.decode(new byte[]{}, 40));
            flagField.setAccessible(true);
            flagsField.setAccessible(true);
            // Passing null works only for a static field; if the field is an instance field, the
            // exception is caught and false is returned.
            int bit = flagField.getInt(null);
            int value = flagsField.getInt(layoutParams);
            if (darkmode) {
                // For example, value 0x100 with bit 0x10 becomes 0x110, and clearing it gives
                // 0x100 again.
                value |= bit;
            } else {
                value &= ~bit;
            }
            flagsField.setInt(layoutParams, value);
            // The edited params must be set back on the window for the new flag bits to take
            // effect.
            window.setAttributes(layoutParams);
            result = true;
        } catch (Exception e) {

            e.printStackTrace();
        }

        return result;
    }


}
