/*
 * Measures the screen area taken by a notch or cutout and reports it as a Rect2, or null when none
 * is found. The Rect2 is built in the same left, top, right, bottom order as the platform cutout's
 * safe insets. getNotchInsets is the entry point: on API 28 and above it reads the platform
 * DisplayCutout. Below that it tries, in order, a reflective size query gated by a reflective
 * presence check, a system feature check, and a reflective method scan. The last two take their
 * height from a resource dimension. The reflective helpers catch exceptions and return a neutral
 * value (false, {0, 0} or null) instead of throwing.
 */
package app.assets.config;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.codec.strings.StringDecodeKt;
import app.geometry.Rect2;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;

/**
 * 用于处理刘海屏 / 异形屏兼容性的工具类
 * 支持 Android 9+ 官方 API 与旧版本（反射）兼容方案
 * */
public class NotchUtils {
    public static int[] getNotchSizeByReflection(Context context) {
        // Stays {0, 0} if loading, lookup or invocation fails, so callers get zeros rather than an
        // exception.
        int[] result = new int[]{0, 0};
        try {
            Class cl = context.getClassLoader().loadClass(StringDecodeKt.decodeString(new byte[]{}, 32));
            Method get = cl.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 184));
            // The class object is passed as the receiver, which a static method ignores. The
            // returned array is cast and used as-is, so it may be null or shorter than two.
            result = (int[]) get.invoke(cl);
        } catch (ClassNotFoundException ee) {
            ee.printStackTrace();
        } catch (NoSuchMethodException no) {
            no.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            // 其他错误静默忽略，返回默认值
        }
        return result;
    }
    public static boolean hasNotchViaReflection(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class cl = classLoader.loadClass(StringDecodeKt.decodeString(new byte[]{}, 80));
            Method get = cl.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 233));
            return ((Boolean) get.invoke(cl)).booleanValue();
        } catch (ClassNotFoundException ee) {
            ee.printStackTrace();
            return false;
        } catch (NoSuchMethodException no) {
            no.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable th) {
            return false;
        }
    }
    public static boolean isNotchFlagEnabled(Context context) {
        boolean z = true;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class cl = classLoader.loadClass(NativeStringDecoder.decodeString(new byte[]{}, 160));
            // Looks up a (String, int) method and calls it with a key and a default of 0. The flag
            // counts as enabled only when the result is exactly 1; 0, any other number, or a
            // failure all give false.
            Method get = cl.getMethod(StringDecodeKt.decodeString(new byte[]{}, 27), new Class[]{String.class, Integer.TYPE});
            if (((Integer) get.invoke(cl, new Object[]{NativeStringDecoder.decodeString(new byte[]{}, 54), Integer.valueOf(0)})).intValue() != 1) {
                z = false;
            }
            return z;
        } catch (ClassNotFoundException ee) {
            ee.printStackTrace();
            return false;
        } catch (NoSuchMethodException no) {
            no.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable th) {
            return false;
        }
    }
    public static Rect2 getNotchSizeInsets(Context context) {
        if (hasNotchViaReflection(context)) {
            int[] notchSize = getNotchSizeByReflection(context);
            // Covers a null or short array. Element 1 becomes the top inset and element 0 is not
            // used. If the size call failed, the default {0, 0} passes this check, giving a Rect2
            // with top 0 instead of null.
            if (notchSize == null || notchSize.length < 2) {
                return null;
            }
            return new Rect2(0.0f, notchSize[1], 0.0f, 0.0f);
        }
        return null;
    }
    public static Rect2 getDisplayCutoutInsets(Activity activity) {
        DisplayCutout cutout;
        View decorView = activity.getWindow().getDecorView();
        // DisplayCutout needs API 28. getRootWindowInsets can be null before the decor view is
        // attached, and getDisplayCutout is null on screens without a cutout; both cases give null
        // here.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null) {
                cutout = insets.getDisplayCutout();
            } else {
                cutout = null;
            }
            if (cutout == null) {
                return null;
            }
            return new Rect2(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }
        return null;
    }
    public static Rect2 getNotchInsetsReflective(Context context) {
        return hasNotchByMethodScan(context) ? new Rect2(0.0f, getNotchHeightFromResources(context), 0.0f, 0.0f) : null;
    }
    public static boolean hasNotchByMethodScan(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class cl = classLoader.loadClass(NativeStringDecoder.decodeString(new byte[]{}, 130));
            Method[] ms = cl.getDeclaredMethods();
            if (ms == null) {
                return false;
            }
            for (int i = 0; i < ms.length; i++) {
                Method m = ms[i];
                // The first declared method whose name matches, ignoring case, is invoked with the
                // class as receiver and the single int 32. Its Boolean result decides the answer,
                // and no match means false.
                if (m != null && m.getName().equalsIgnoreCase(StringDecodeKt.decodeString(new byte[]{}, 33))) {
                    return ((Boolean) m.invoke(cl, new Object[]{32})).booleanValue();
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    public static boolean hasCutoutFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecodeKt.decodeString(new byte[]{}, 66));
    }
    public static Rect2 getFeatureNotchInsets(Context context) {
        if (hasCutoutFeature(context)) {
            return new Rect2(0.0f, getNotchHeightFromResources(context), 0.0f, 0.0f);
        }
        return null;
    }
    public static int getNotchHeightFromResources(Context context) {
        // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
        // getDisplayCutoutInsets aside, this height is what fills the top inset.
        // getDimensionPixelSize converts the dimension to whole pixels.
        int resourceId = context.getResources().getIdentifier(StringDecodeKt.decodeString(new byte[]{}, 149), StringDecodeKt.decodeString(new byte[]{}, 29), NativeStringDecoder.decodeString(new byte[]{}, 66));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static Rect2 getNotchInsets(Activity activity) {
        // From API 28 the DisplayCutout result is final, even when it is null. The older probes
        // run only below that level.
        if (Build.VERSION.SDK_INT >= 28) {
            return getDisplayCutoutInsets(activity);
        }
        Rect2 insets = getNotchSizeInsets(activity);
        if (insets == null) {
            insets = getFeatureNotchInsets(activity);
        }
        // Each fallback runs only when the one before it returned null, so the first probe that
        // reports a notch wins.
        if (insets == null) {
            return getNotchInsetsReflective(activity);
        }
        return insets;
    }
}
