/*
 * Static helpers for screen measurement and unit conversion on Android. The px, dp and sp
 * converters read density or scaledDensity from the context's display metrics and round by adding
 * 0.5 before truncating. Size getters query either the resource metrics or the WindowManager's
 * default display. Resource lookups use names produced by the string decoders, and several lookups
 * that can fail fall back to 0, false or -1.
 */
package app.binding.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;

public class ScreenUtils2 {
   /**
    * Throwing here blocks instantiation, even by reflection; every member is static.
    */
   private ScreenUtils2() {
      throw new UnsupportedOperationException(StringDecodeKt.decode(new byte[]{}, 51));
   }

   public static int pxToDp(Context context, float pxValue) {
      float density = context.getResources().getDisplayMetrics().density;
      // Adding 0.5 before the int cast rounds positive values to nearest: 100 px at density 2.75
      // gives 36.36 + 0.5, truncated to 36.
      return (int)(pxValue / density + 0.5F);
   }

   public static int getScreenWidth(Context context) {
      DisplayMetrics dm = new DisplayMetrics();
      ((WindowManager)context.getSystemService(NativeStringDecoder.decode(new byte[]{}, 94))).getDefaultDisplay().getMetrics(dm);
      return dm.widthPixels;
   }

   public static int getRealScreenHeight(Context context) {
      WindowManager wm = (WindowManager)context.getSystemService(StringDecodeKt.decode(new byte[]{}, 198));
      // -1 signals that the service is unavailable, not a height.
      if (wm == null) {
         return -1;
      } else {
         Point point = new Point();
         // getRealSize reports the full display including system bars, so this can exceed
         // getScreenHeight.
         wm.getDefaultDisplay().getRealSize(point);
         return point.y;
      }
   }

   public static int pxToSp(Context context, float px) {
      Resources res = context.getResources();
      float fontScale = res.getDisplayMetrics().scaledDensity;
      int sp = (int)(px / fontScale + 0.5F);
      System.out.println(NativeStringDecoder.decode(new byte[]{}, 103) + px + StringDecodeKt.decode(new byte[]{}, 202) + fontScale + StringDecodeKt.decode(new byte[]{}, 203) + sp);
      return sp;
   }

   public static int getDensityDpi(Context context) {
      return context.getResources().getDisplayMetrics().densityDpi;
   }

   public static int getSystemDimension(Context context) {
      Resources res = context.getResources();
      int id = res.getIdentifier(NativeStringDecoder.decode(new byte[]{}, 218), StringDecodeKt.decode(new byte[]{}, 99), StringDecodeKt.decode(new byte[]{}, 198));
      int result = 0;

      // An id of 0, or a resource that is not a dimension, makes getDimensionPixelSize throw; the
      // exception is swallowed and 0 is returned.
      try {
         result = res.getDimensionPixelSize(id);
      } catch (Exception ignored) {
         ;
      }

      return result;
   }

   public static int spToPx(Context context, float sp) {
      Resources res = context.getResources();
      float fontScale = res.getDisplayMetrics().scaledDensity;
      // Example: 14 sp at scaledDensity 3.0 gives 42 + 0.5 = 42.5, truncated to 42 px.
      int px = (int)(sp * fontScale + 0.5F);
      System.out.println(StringDecodeKt.decode(new byte[]{}, 233) + sp + StringDecodeKt.decode(new byte[]{}, 93) + fontScale + StringDecodeKt.decode(new byte[]{}, 211) + px);
      return px;
   }

   public static int getScreenHeight(Context context) {
      // Uses the resource display metrics rather than the WindowManager display, so it can differ
      // from getRealScreenHeight.
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      return dm.heightPixels;
   }

   public static boolean readSystemFlag(Context context) {
      Resources rs = context.getResources();
      int id = rs.getIdentifier(NativeStringDecoder.decode(new byte[]{}, 67), NativeStringDecoder.decode(new byte[]{}, 194), StringDecodeKt.decode(new byte[]{}, 243));
      boolean flag = false;
      // getIdentifier returns 0 when no such resource exists, so the flag stays false in that
      // case.
      if (id > 0) {
         flag = rs.getBoolean(id);
      }

      // A value read by reflection, when it matches one of two strings, overrides the resource flag
      try {
         Class lookupClass = Class.forName(StringDecodeKt.decode(new byte[]{}, 218));
         // The looked-up method is static and takes one String; the class passed as receiver is
         // ignored for a static call. Any failure keeps the resource value.
         Method m = lookupClass.getMethod(NativeStringDecoder.decode(new byte[]{}, 117), String.class);
         String value = (String)m.invoke(lookupClass, StringDecodeKt.decode(new byte[]{}, 233));
         if (StringDecodeKt.decode(new byte[]{}, 76).equals(value)) {
            flag = false;
         } else if (NativeStringDecoder.decode(new byte[]{}, 204).equals(value)) {
            flag = true;
         }
      } catch (Exception ignored) {
         ;
      }

      return flag;
   }

   public static int getNavigationBarHeight(Context context) {
      int result = 0;
      boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
      boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
      // Key code 4 is KEYCODE_BACK. The dimension is read only when the device has neither a
      // permanent menu key nor a back key, and a missing resource id is not caught here.
      if (!hasMenuKey && !hasBackKey) {
         Resources resources = context.getResources();
         int resourceId = resources.getIdentifier(NativeStringDecoder.decode(new byte[]{}, 69), StringDecodeKt.decode(new byte[]{}, 87), StringDecodeKt.decode(new byte[]{}, 216));
         result = resources.getDimensionPixelSize(resourceId);
      }

      return result;
   }

   public static int getBottomBarHeight(Context context) {
      WindowManager windowManager = (WindowManager)context.getSystemService(StringDecodeKt.decode(new byte[]{}, 175));
      Display display = windowManager.getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      int result = 0;

      // Fills the metrics by reflection and subtracts the display height from them
      try {
         Class targetClass = Class.forName(NativeStringDecoder.decode(new byte[]{}, 126));
         Method method = targetClass.getMethod(NativeStringDecoder.decode(new byte[]{}, 140), DisplayMetrics.class);
         // If the reflective call fills heightPixels with 2400 and the display height is 2260, the
         // result is 140. On any exception the trace is printed and 0 is returned.
         method.invoke(display, metrics);
         result = metrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   public static int dpToPx(Context context, float dpValue) {
      float density = context.getResources().getDisplayMetrics().density;
      // Example: 16 dp at density 2.625 gives 42.0 + 0.5, truncated to 42 px.
      return (int)(dpValue * density + 0.5F);
   }

   public static DisplayMetrics getDisplayMetrics2(Activity context) {
      WindowManager windowManager = (WindowManager)context.getSystemService(NativeStringDecoder.decode(new byte[]{}, 241));
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      return metrics;
   }
}
