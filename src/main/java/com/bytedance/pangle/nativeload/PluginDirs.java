/*
 * Builds and creates directory paths for plugin data under the app's internal files directory,
 * with one optional directory on external storage. A lazily initialised base directory is the root
 * for resolvePath, which appends each non-empty segment and creates the result with mkdirs. Many
 * getters call resolvePath with no segments and so return the base directory itself. Others add a
 * plugin name, a segment made from a prefix plus the version, and fixed names. Separate plugin and
 * download directories are cached in their own fields, and creating directories is a side effect
 * of most getters.
 */
package com.bytedance.pangle.nativeload;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.v;
import com.bytedance.pangle.dexopt.s;
import com.bytedance.sdk.openadsdk.api.x;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileFilter;

import app.codec.paths.PathHelper;
import app.codec.strings.StringDecodeKt;

public class PluginDirs {

    /**
     * These three caches are filled on first use without synchronization and never cleared.
     */
    private static File downloadDir;
    private static File pluginDir;
    private static File baseDir;

    public static boolean hasFile(@NonNull String plugin, int version) {
        // <base>/<plugin>/ plus a versioned entry, then checked by the helper
        StringBuilder path = new StringBuilder();
        path.append(getBaseDirPath());
        String separator = File.separator;
        PathHelper.appendAll(path, separator, plugin, separator);
        // The builder and the version go to PathHelper.appendDecoded, which produces the final
        // path that pathExists checks. getBaseDirPath creates the base directory, but nothing here
        // creates the plugin directory.
        return PathHelper.pathExists(PathHelper.appendDecoded(new byte[]{}, 9, path, version));
    }

    private static void initBaseDir() {
        if (baseDir == null) {
            // The name is a fixed string joined with v.m, and the directory is created once, when
            // the field is first set.
            baseDir = new File(Zeus.getAppApplication().getFilesDir(), NativeStringDecoder.decodeString(new byte[]{}, 191) + v.m);
            ensureDir(baseDir);
        }
    }

    public static String getPluginFilePath(String plugin, int version) {
        // When v.g() is true, the path has five segments: the plugin, a prefix followed by the
        // version, two fixed names and s.vf(). Plugin "p" with version 3 gives base/p/<prefix>3/…,
        // and any empty segment is skipped. Otherwise the base directory itself is returned.
        if (com.bytedance.pangle.util.v.g()) {
            return resolvePath(plugin, StringDecodeKt.decodeString(new byte[]{}, 81).concat(String.valueOf(version)), StringDecodeKt.decodeString(new byte[]{}, 197), StringDecodeKt.decodeString(new byte[]{}, 169), NativeStringDecoder.decodeString(new byte[]{}, 126), s.vf());
        } else {
            return resolvePath();
        }
    }

    public static File[] listFilesWithSuffix(String plugin, int version) {
        // resolvePath is called with no segments, so the base directory is the one listed, and
        // only regular files whose names end with a fixed suffix are kept.
        String dirPath = resolvePath();
        if (!TextUtils.isEmpty(dirPath)) {
            File file = new File(dirPath);
            return file.listFiles(new FileFilter() {
                /**
                 * Tests whether or not the specified abstract pathname should be
                 * included in a pathname list.
                 *
                 * @param pathname The abstract pathname to be tested
                 * @return {@code true} if and only if {@code pathname}
                 * should be included
                 */
                @Override
                public boolean accept(File pathname) {
                    return pathname.isFile() && pathname.getName().endsWith(NativeStringDecoder.decodeString(new byte[]{}, 137));
                }
            });
        }
        // Reached when resolvePath gave an empty path. listFiles also returns null when the path
        // is not a readable directory.
        return null;
    }

    public static String getPluginDir() {
        Context context = Zeus.getAppApplication();
        String dir;
        if (pluginDir == null) {
            pluginDir = new File(context.getFilesDir(), StringDecodeKt.decodeString(new byte[]{}, 108) + v.vf);
        }
        // ensureDir runs on every call, so a deleted plugin directory is created again. The field
        // itself is set only once.
        dir = ensureDir(pluginDir);
        return dir;
    }

    public static String getBaseFilePath(String plugin, int version) {
        String base = resolvePath();
        // The fixed child name is joined to the base directory but not created.
        return new File(base, StringDecodeKt.decodeString(new byte[]{}, 5)).getPath();
    }

    public static String getExternalDir() {
        Context context = Zeus.getAppApplication();
        String dir = null;
        try {
            String state = Environment.getExternalStorageState();
            // The external directory is requested only when the storage state equals a fixed
            // string. getExternalFilesDir can still return null, which leaves dir null.
            if (NativeStringDecoder.decodeString(new byte[]{}, 143).equals(state)) {
                File ef = context.getExternalFilesDir(StringDecodeKt.decodeString(new byte[]{}, 47) + v.s);
                if (ef != null) {
                    dir = ensureDir(ef);
                }
            }
        } catch (Exception e) {
            // On any exception the error goes to x.vf and the method returns null.
            x.vf(e);
        }
        return dir;
    }

    public static String getDownloadDir2() {
        Context context = Zeus.getAppApplication();
        if (downloadDir == null) {
            // A directory supplied by GlobalParam wins over the internal fallback. Because the
            // result is cached, later changes in GlobalParam are not seen.
            downloadDir = GlobalParam.getInstance().getDownloadDir();
            if (downloadDir == null) {
                downloadDir = new File(context.getFilesDir(), NativeStringDecoder.decodeString(new byte[]{}, 74) + v.s);
            }
        }
        String dir = ensureDir(downloadDir);
        return dir;
    }

    public static String getVersionSubDir(String plugin, int version) {
        // Creates base/plugin/<prefix><version>/ plus two fixed segments and returns that path.
        String subDir = resolvePath(plugin, NativeStringDecoder.decodeString(new byte[]{}, 216).concat(String.valueOf(version)), NativeStringDecoder.decodeString(new byte[]{}, 45), StringDecodeKt.decodeString(new byte[]{}, 87));
        return new File(subDir).getPath();
    }

    public static String getBaseDir(String plugin, int version) {
        return resolvePath();
    }

    /**
     * Returns null only for a null argument. The path is returned whatever mkdirs reports, so
     * callers cannot assume the directory exists.
     */
    public static String ensureDir(File dir) {
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getPath();
        }
        return null;
    }

    public static String getRootPath(String plugin, int version) {
        String path = resolvePath();
        return new File(path).getPath();
    }

    public static String getVersionDir(String plugin, int version) {
        String dir = resolvePath(plugin, StringDecodeKt.decodeString(new byte[]{}, 205).concat(String.valueOf(version)), StringDecodeKt.decodeString(new byte[]{}, 109), StringDecodeKt.decodeString(new byte[]{}, 23));
        // The versioned directory is created, but the fixed child name added after it is not.
        return new File(dir, StringDecodeKt.decodeString(new byte[]{}, 221)).getPath();
    }

    /**
     * Null or empty varargs resolve to the base directory. Null or empty entries are skipped, so
     * ("p", "", "x") becomes base/p/x, and the final directory is created.
     */
    private static String resolvePath(String... params) {
        initBaseDir();
        String targetPath = null;
        File file = baseDir;
        if (params != null && params.length > 0) {
            for (String param : params) {
                if (!TextUtils.isEmpty(param)) {
                    file = new File(file, param);
                }
            }
        }
        targetPath = ensureDir(file);
        return targetPath;
    }

    public static String getRuntimeDir(String plugin, int version) {
        if (com.bytedance.pangle.util.v.g()) {
            return resolvePath(plugin, StringDecodeKt.decodeString(new byte[]{}, 102).concat(String.valueOf(version)), NativeStringDecoder.decodeString(new byte[]{}, 23), NativeStringDecoder.decodeString(new byte[]{}, 223), s.vf());
        } else {
            return resolvePath();
        }
    }

    public static String getDataDir(String plugin, int version) {
        return resolvePath();
    }

    public static String getBaseEntryPath(String plugin, int version) {
        String base = resolvePath();
        return new File(base, NativeStringDecoder.decodeString(new byte[]{}, 51)).getPath();
    }

    public static String getBaseDirPath() {
        initBaseDir();
        return baseDir.getPath();
    }

    /**
     * Joins segments like resolvePath but never calls mkdirs. For example, dirs "a" with version 2
     * gives base/a/<prefix>2, and a null dirs gives base/<prefix>2.
     */
    public static String getFilePath(String dirs, int version) {
        initBaseDir();
        String targetPath = null;
        File file = baseDir;
        String[] params = new String[]{dirs, NativeStringDecoder.decodeString(new byte[]{}, 154).concat(String.valueOf(version))};
        for (String param : params) {
            if (!TextUtils.isEmpty(param)) {
                file = new File(file, param);
            }
        }
        if (file != null) {
            targetPath = file.getPath();
        }
        return targetPath;
    }

    public static String getDirPath(String dir) {
        // A null or empty dir yields the base directory.
        return resolvePath(dir);
    }

    public static String getChildPath(String plugin, int version, String child) {
        String file = resolvePath();
        // java.io.File throws NullPointerException for a null child. The child path is not
        // created.
        return new File(file, child).getPath();
    }

}
