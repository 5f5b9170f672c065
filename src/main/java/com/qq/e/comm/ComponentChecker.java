/*
 * Checks at runtime that the app holds the needed permissions and declares the activities and
 * service this library relies on, and reports the result as one boolean. checkRequirements loads
 * each class name from CustomPkgConstants with reflection and joins the checks with &&, so it
 * stops at the first failure. Every check logs the first missing item it finds. Each also catches
 * any Throwable, logs it and returns false, so none of them throws to the caller.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;

import app.codec.strings.StringDecodeKt;

public class ComponentChecker {

  /**
   * Any exception raised while reading the permission list or querying the context is logged and
   * becomes false.
   */
  public static boolean checkPermissions(Context context) {
    try {
      String[] permissions = {};
      for (int i = 0; i < 2; ++i) {
        String s = permissions[i];
        if (context.checkCallingOrSelfPermission(s) == PackageManager.PERMISSION_DENIED) {
          GDTLogger.e(String.format(StringDecodeKt.decode(new byte[]{}, 93), s));
          return false;
        }
      }
      return true;
    } catch (Throwable e) {
      GDTLogger.e(StringDecodeKt.decode(new byte[]{}, 117), e);
    }
    return false;
  }

  /**
   * Each class goes into an explicit Intent, which the PackageManager resolves against the app's
   * declared services. A null result means no match, so that class name is logged and false is
   * returned. An empty argument list passes with true.
   */
  public static boolean checkServices(Context context, Class<?>... cls) {
    try {
      Class<?>[] classes = cls;
      int count = classes.length;
      for (int i = 0; i < count; ++i) {
        Class<?> s = classes[i];
        Intent intent = new Intent();
        intent.setClass(context, s);
        // MATCH_DEFAULT_ONLY limits the match to components that accept the default category.
        if (context.getPackageManager().resolveService(intent,
            PackageManager.MATCH_DEFAULT_ONLY) == null) {
          GDTLogger.e(String.format(NativeStringDecoder.decode(new byte[]{}, 194), s.getName()));
          return false;
        }
      }
      return true;
    } catch (Throwable e) {
      GDTLogger.e(StringDecodeKt.decode(new byte[]{}, 167), e);
    }
    return false;
  }

  /**
   * Works like checkServices but resolves activities. It returns false at the first class with no
   * declared activity.
   */
  public static boolean checkActivities(Context context, Class<?>... cls) {
    try {
      for (int i = 0; i < cls.length; i++) {
        Intent intent = new Intent();
        intent.setClass(context, cls[i]);
        if (context.getPackageManager().resolveActivity(intent,
            PackageManager.MATCH_DEFAULT_ONLY) == null) {
          byte[] bs = new byte[] {
              119, 54, 68, 87, 115, 115, 121, 98, 47, 83,
              57, 85, 72, 86, 121, 89, 79, 101, 56, 78,
              99, 108, 82, 78, 67, 118, 79, 84, 120, 70,
              106, 47, 114, 85, 90, 57, 97, 75, 49, 117,
              119, 111, 84, 105, 116, 52, 90, 80, 54, 88,
              47, 65, 100, 55, 79, 88, 83, 79, 83, 80,
              120, 81, 70, 101, 85, 65, 61, 61, 10
          };
          // The decoded message is a format string that takes the unresolved class name.
          GDTLogger.e(String.format(StringDecodeKt.decode(bs, 65), cls[i].getName()));
          return false;
        }
      }
      return true;
    } catch (Throwable e) {
      GDTLogger.e(NativeStringDecoder.decode(new byte[]{}, 143), e);
    }
    return false;
  }

  /**
   * Checks the required permissions, the ad activities and the download service.
   */
  public static boolean checkRequirements(Context context) {
    try {
      // The order is permissions, then the standard, portrait and landscape activities, then the
      // download service. Class.forName throws if a configured name is missing, and the catch
      // below turns that into false too.
      return checkPermissions(context) && checkActivities(context,
          Class.forName(CustomPkgConstants.getADActivityName()))
          && checkActivities(context, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
          && checkActivities(context,
          Class.forName(CustomPkgConstants.getLandscapeADActivityName()))
          && checkServices(context, Class.forName(CustomPkgConstants.getDownLoadServiceName()));
    } catch (Throwable e) {
      GDTLogger.e(StringDecodeKt.decode(new byte[]{}, 149), e);
    }
    return false;
  }

}
