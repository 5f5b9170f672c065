// Stand-in for the Pangle SDK's component utils (outside the carried sources): where the video
// cache's root folders lie (MediaCacheManager). The primary root is in the app's internal cache,
// the secondary one in the external cache when there is one; a second process gets its own folder.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.os.Process;

import java.io.File;

public final class CacheDirUtils {
    private CacheDirUtils() {
    }

    public static File getPrimaryCacheDir(Context context, boolean multiProcess, String name) {
        return new File(context.getCacheDir(), folder(multiProcess, name));
    }

    public static File getSecondaryCacheDir(Context context, boolean multiProcess, String name) {
        File root = context.getExternalCacheDir();
        return new File(root != null ? root : context.getCacheDir(), folder(multiProcess, name));
    }

    private static String folder(boolean multiProcess, String name) {
        return multiProcess ? name + "-" + Process.myPid() : name;
    }
}
