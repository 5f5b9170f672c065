/*
 * Decodes Base64 into a bitmap or a file, checks permissions, and caches a device capability
 * bitmask. vf(String, String) creates a time-named file under a DCIM subdirectory of external
 * storage through vf(String) and then writes the decoded bytes into it; vf() creates a fixed-name
 * file in a similar directory and records its absolute path in the static s. vf(Context, int)
 * fills the static mask x once, combining declared-permission checks from vf(Context, String) with
 * PackageManager feature checks, and every later call tests flags against that cache. s(Context,
 * String) and vf(Context) check runtime grants instead of declarations.
 */
package com.bytedance.sdk.openadsdk.d;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.bytedance.sdk.component.utils.n;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import app.codec.strings.StringDecodeKt;

/**
 * 设备工具类
 * 提供文件操作、权限检查等功能
 */
public class cy {
    /**
     * 保存目录名称
     */
    public static String vf = NativeStringDecoder.decodeString(new byte[]{}, 222);
    /**
     * 保存的文件路径
     */
    public static String s = null;

    /**
     * Decodes NO_WRAP Base64 into a Bitmap; BitmapFactory returns null when the bytes are not an
     * image, and malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not
     * caught here.
     */
    public static Bitmap s(String base64Str) {
        byte[] imgBytes = Base64.decode(base64Str, Base64.NO_WRAP);
        Bitmap returnBitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        return returnBitmap;
    }

    /**
     * Looks for permission in the app's own requested-permission list by equals and returns true
     * on the first match; a NameNotFoundException for the package name yields false.
     */
    public static boolean vf(Context context, String permission) {
        try { 
            PackageManager pkgMgr = context.getPackageManager();
            PackageInfo packageInfo = pkgMgr.getPackageInfo(context.getPackageName(), 4096);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions.length > 0) 
                for (int i = 0; i < requestedPermissions.length; ++i) {
                    if (permission.equals(requestedPermissions[i]))
                        return true;
                }
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return false;
    }

    @RequiresApi(
            api = 23
    )
    public static boolean s(Context context, String permission) {
        // A result of 0 is the granted value, the same test vf(Context) makes through
        // PackageManager.PERMISSION_GRANTED.
        int result = context.checkSelfPermission(permission);
        return result == 0;
    }

    public static int m = 1;
    public static int qv = 30;
    public static long cy = 15360L;

    /**
     * Cached capability mask for vf(Context, int), where 0 means not computed yet; the fields that
     * follow are the single-bit flags OR-ed into it.
     */
    public static int x = 0;
    public static int uv = 1;
    public static int ei = 2;
    public static int v = 4;
    public static int b = 8;
    public static int fc = 16;
    public static int n_3 = 32;

    /**
     * 获取默认保存文件
     */
    public static File vf() {
        File outputFile = null;

        try {
            // mkdirs' result is not checked, so a directory that could not be made shows up as an
            // IOException from createNewFile, and the method then returns null.
            File outputDir = new File((Environment.getExternalStorageDirectory()),
                                      Environment.DIRECTORY_DCIM + File.separator + vf);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            outputFile = new File(outputDir, StringDecodeKt.decodeString(new byte[]{}, 76));
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            // Reached only on success, so s keeps its earlier value when creation fails.
            s = outputFile.getAbsolutePath();
            return outputFile;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 创建带时间戳的文件
     */
    public static File vf(String originalName) {
        File outputFile = null;
        try {
            File outputDir = new File((Environment.getExternalStorageDirectory()),
                                      Environment.DIRECTORY_DCIM + File.separator + NativeStringDecoder.decodeString(new byte[]{}, 88));
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            Calendar calendar = Calendar.getInstance();
            // The name is minute, second and millisecond with separators, followed by
            // originalName; hour and date are left out, so 10:05:03.250 and 11:05:03.250 give the
            // same name, and an existing file with that name is returned as it is.
            String timestamp = calendar.get(Calendar.MINUTE) +
                    StringDecodeKt.decodeString(new byte[]{}, 37) + calendar.get(Calendar.SECOND) +
                    NativeStringDecoder.decodeString(new byte[]{}, 210) + calendar.get(Calendar.MILLISECOND);
            outputFile = new File(outputDir, timestamp + 
                                NativeStringDecoder.decodeString(new byte[]{}, 93) + originalName);
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }

        } catch (IOException e) {
            outputFile = null;
        }
        return outputFile;
    }

    /**
     * 将Base64字符串保存为文件
     */
    public static File vf(String fileName, String base64Data) {
        File saveFile = null;
        FileOutputStream fos = null;
        try {
            // A null result, or a file that still does not exist, ends the method with null before
            // any decoding takes place.
            saveFile = vf(fileName);
            if (saveFile == null || !saveFile.exists()) {
                return null;
            }
            // Bad Base64 throws IllegalArgumentException, which the IOException catch does not
            // handle, so it reaches the caller; the finally block still runs.
            byte[] buf = Base64.decode(base64Data, Base64.NO_WRAP);
            int len = buf.length;
            fos = new FileOutputStream(saveFile);
            fos.write(buf, 0, len);
            fos.flush();
            fos.close();
            return saveFile;
        } catch (IOException e) {
            return null;
        } finally {
            // Closes the stream whenever one was opened, including when write throws; a close
            // failure goes to n.vf and does not change the returned value.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    n.vf(e);
                }
            }
        }
    }

    /**
     * Returns whether any bit of flag is set in the cached mask. Example: if the storage
     * permissions are declared and the ei check passes, x becomes 1 | 2 = 3, and a flag of 2 gives
     * 3 & 2 = 2, so the result is true. If every check fails, x stays 0 and all checks run again
     * on the next call.
     */
    public static boolean vf(Context context, int flag) {

        if (x == 0) {
            boolean storageRead = false, storageWrite = false,
                    isCameraPermissionDeclared = false,
                    isNfcPermissionDeclared = false;
            // On API 33 and above, one read permission is checked and write counts as present;
            // below 33, both a read and a write permission must be declared to set bit uv.
            if (Build.VERSION.SDK_INT >= 33) {
                storageRead = vf(context, NativeStringDecoder.decodeString(new byte[]{}, 98));
                storageWrite = true;
            } else {
                storageRead = vf(context, NativeStringDecoder.decodeString(new byte[]{}, 205));
                storageWrite = vf(context, NativeStringDecoder.decodeString(new byte[]{}, 74));
            }
            isCameraPermissionDeclared = vf(context, NativeStringDecoder.decodeString(new byte[]{}, 78));
            isNfcPermissionDeclared = vf(context, StringDecodeKt.decodeString(new byte[]{}, 164));

            PackageManager pm = context.getPackageManager();

            if (storageRead && storageWrite)
                x |= uv;
            // Bits ei and n_3 need both a declared permission and a system feature, while v, b and
            // fc need only the feature.
            if (isCameraPermissionDeclared && pm.hasSystemFeature(NativeStringDecoder.decodeString(new byte[]{}, 217)))
                x |= ei;
            if (pm.hasSystemFeature(StringDecodeKt.decodeString(new byte[]{}, 0)))
                x |= v;
            if (pm.hasSystemFeature(NativeStringDecoder.decodeString(new byte[]{}, 37)))
                x |= b;
            if (pm.hasSystemFeature(NativeStringDecoder.decodeString(new byte[]{}, 166)))
                x |= fc;
            if (isNfcPermissionDeclared && pm.hasSystemFeature(StringDecodeKt.decodeString(new byte[]{}, 125)))
                x |= n_3;
        }

        return (x & flag) != 0;
    }


    /**
     * Checks runtime grants rather than declarations, and on API 33 and above checks just one
     * permission with write treated as granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean vf(Context context) {
        boolean hasReadPermission, hasWritePermission;
        if (Build.VERSION.SDK_INT >= 33) {
            hasWritePermission = true;
            hasReadPermission = (context.checkSelfPermission(StringDecodeKt.decodeString(new byte[]{}, 175)) ==
                    PackageManager.PERMISSION_GRANTED);
        } else {
            hasReadPermission = (context.checkSelfPermission(NativeStringDecoder.decodeString(new byte[]{}, 13)) == PackageManager.PERMISSION_GRANTED);
            hasWritePermission = (context.checkSelfPermission(NativeStringDecoder.decodeString(new byte[]{}, 18)) == PackageManager.PERMISSION_GRANTED);
        }
        return (hasReadPermission && hasWritePermission);
    }
}
