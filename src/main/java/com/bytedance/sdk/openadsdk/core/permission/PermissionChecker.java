/*
 * Decides whether a permission is usable by mapping its name to an app-op name and asking
 * AppOpsManager for that op's mode for the calling uid and this package. hasPermission goes only
 * through this app-op path, and a package-manager grant check sits beside it. Each outcome and
 * each failure is written to the log rather than thrown.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.codec.text.cipher.StringCipher;

import app.codec.strings.StringDecodeKt;

public final class PermissionChecker {
  private static final String logTag = "";

  private PermissionChecker() {}


  private static boolean checkManifestPermission(Context context, String str) {
    String pkgName = context.getPackageName();
    PackageManager pm = context.getPackageManager();
    return pm.checkPermission(str, pkgName) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Starts from true, so only a mode other than MODE_ALLOWED turns the answer false. Any exception
   * during the lookup, such as a null manager or an unrecognised op name, is logged and leaves the
   * answer true.
   */
  private static boolean checkAppOp(Context context, String str) {
    LogUtils.info(logTag, StringDecodeKt.decodeString(new byte[]{}, 114) + str);
    boolean result = true;

    try {
      // map the permission name to its app-op name
      String sOp;
      // Three specific permission names get fixed op names; any other name falls through to the
      // generic rewrite.
      if (str.equals(StringCipher.decodeString(new byte[]{},240))) {
        sOp = StringCipher.decodeString(new byte[]{},114);
      } else if (str.equals(StringDecodeKt.decodeString(new byte[]{},235))) {
        sOp = StringDecodeKt.decodeString(new byte[]{},254);
      } else if (str.equals(StringCipher.decodeString(new byte[]{},115))) {
        sOp = StringCipher.decodeString(new byte[]{},228);
      } else {
        // replaceFirst treats its first argument as a regular expression, and the lowercasing
        // applies to the result after the replacement.
        sOp = str.replaceFirst(StringCipher.decodeString(new byte[]{},53), StringCipher.decodeString(new byte[]{},85)).toLowerCase();
      }

      AppOpsManager manager = (AppOpsManager)
              context.getSystemService(StringCipher.decodeString(new byte[]{},114));
      // Outside an incoming binder call, Binder.getCallingUid returns this process's own uid.
      int mode = manager.checkOp(sOp, Binder.getCallingUid(), context.getPackageName());
      LogUtils.info(logTag, StringDecodeKt.decodeString(new byte[]{},230) + mode + StringCipher.decodeString(new byte[]{},186) + sOp);
      if (mode != AppOpsManager.MODE_ALLOWED) {
        result = false;
        LogUtils.info(logTag, StringDecodeKt.decodeString(new byte[]{},159) + sOp);
      }
    } catch (Exception e) {
      LogUtils.info(logTag, StringCipher.decodeString(new byte[]{},211) + e);
    }
    return result;
  }

  /**
   * The answer comes only from the app-op mode.
   */
  public static boolean hasPermission(Context context, String str) {

    return checkAppOp(context,str);
  }
}
