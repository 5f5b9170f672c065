/*
 * Wipes the app's stored files. clearAll walks the internal cache, then the external cache when
 * storage is in the matching state, then two directories whose paths are built from decoded text
 * plus the package name, then the files directory, and last each extra path the caller passes.
 * Every target goes through clearDirTree, which recurses depth first, deletes and logs each file,
 * and then removes the emptied directory. Exceptions raised while handling one entry are logged,
 * not thrown, so one bad entry does not stop the rest of its directory.
 */
package app.assets.config;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;

public class AppDataCleaner {

  /**
   * The extra paths are cleared only after all built-in locations; with no arguments the loop
   * simply does nothing.
   */
  public static void clearAll(Context context, String... extraPaths) {
    clearInternalCache(context);
    clearExternalCache(context);
    clearSdcardDataDir(context);
    clearSdcardAppDir(context);
    clearFilesDir(context);
    for (String path : extraPaths) {
      clearDirPath(path);
    }
  }

  private static void clearInternalCache(Context context) {
    clearDirTree(context.getCacheDir());
  }

  private static void clearExternalCache(Context context) {
    // The external cache is cleared only when the storage state equals the decoded value;
    // getExternalCacheDir can still return null, and clearDirTree ignores that.
    String state = Environment.getExternalStorageState();
    if (state.equals(NativeStringDecoder.decodeString(
        new byte[]{}, 186))) {
      clearDirTree(context.getExternalCacheDir());
    }
  }

  private static void clearSdcardDataDir(Context context) {
    StringBuilder sb = new StringBuilder();
    sb.append(NativeStringDecoder.decodeString(
        new byte[]{},
        27) + context.getPackageName());
    // The path is the decoded prefix, then the package name, then whatever CommonUtils adds when
    // it turns the builder into a string.
    String path = CommonUtils.appendDecodedOnly(
        new byte[]{},
        73,
        sb);

    clearDirTree(new File(path));
  }

  private static void clearSdcardAppDir(Context context) {
    StringBuilder sb = new StringBuilder();
    sb.append(StringDecodeKt.decodeString(
        new byte[]{},
        67) + context.getPackageName());
    // Same shape as clearSdcardDataDir, but both the decoded prefix and the string helper differ.
    String path = CommonUtils.appendDecodedSimple(
        new byte[]{},
        54,
        sb);

    clearDirTree(new File(path));
  }

  private static void clearFilesDir(Context context) {
    clearDirTree(context.getFilesDir());
  }

  private static void clearDirTree(File dir) {
    // Null, missing or non-directory input returns at once, so callers may pass paths that do not
    // exist.
    if (dir == null || !dir.exists() || !dir.isDirectory()) {
      return;
    }
    for (File file : dir.listFiles()) {
      String filePath = StringDecodeKt.decodeString(
          new byte[]{},
          211) + file.getPath();
      Log.i(StringDecodeKt.decodeString(
          new byte[]{},
          41), filePath);
      try {
        if (file.isDirectory()) {
          // The recursive call empties the subdirectory and then tries to delete it.
          clearDirTree(file);
        } else {
          // The result is only logged; a false result leaves the file in place.
          boolean res = file.delete();
          String tag = StringDecodeKt.decodeString(new byte[]{}, 94);
          Log.i(tag, NativeStringDecoder.decodeString(new byte[]{}, 77)
              + res);
        }
      } catch (Exception e) {
        String msg = StringDecodeKt.decodeString(
            new byte[]{},
            70) + e.toString();
        Log.i(
            StringDecodeKt.decodeString(
                new byte[]{}, 126),
            msg);
      }
    }
    // File.delete removes only an empty directory, so if any child survived, the directory stays
    // and nothing reports it.
    dir.delete();
  }

  private static void clearDirPath(String dirPath) {
    clearDirTree(new File(dirPath));
  }

  private static void clearDatabase(Context context, String dbPath) {
    context.deleteDatabase(dbPath);
  }

  private static void deleteDirRecursive(File folder) {
    if (folder == null || !folder.exists() || !folder.isDirectory()) {
      return;
    }
    for (File file : folder.listFiles()) {
      Log.i(NativeStringDecoder.decodeString(
          new byte[]{},
          128),
          StringDecodeKt.decodeString(new byte[]{},
              146) + file.getPath());
      try {
        if (file.isDirectory()) {
          deleteDirRecursive(file);
        } else {
          // Files here are only scheduled for deletion when the VM exits, so they still exist
          // during this run and the folder.delete below fails while they do.
          file.deleteOnExit();
        }
      } catch (Exception e) {
        Log.i(
            StringDecodeKt.decodeString(new byte[]{},
                174),
            StringDecodeKt.decodeString(new byte[]{},
                17) + e.toString());
      }
    }
    folder.delete();
  }
}
