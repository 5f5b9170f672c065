/*
 * Resolves on-disk cache directories for video playback and hands out two lazily created
 * CacheDirProvider instances based on them. The root directory is picked once from the settings'
 * cache type, created if needed, and memoized in cacheRootPath; the players and the path helpers
 * all build on that root. Player creation uses double-checked locking on the volatile fields, so
 * concurrent first calls build and reset a single instance. getCacheStats stands apart: it
 * resolves both directory types afresh and returns their subdirectories without touching the
 * shared players or the memoized root.
 */
package com.bytedance.sdk.openadsdk.playback;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.CacheDirProvider;
import com.bytedance.sdk.component.utils.CacheDirUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.video.cache.VideoCacheDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class MediaCacheManager {
    public static volatile CacheDirProvider secondaryPlayer;
    public static volatile CacheDirProvider primaryPlayer;
    /**
     * Defaults to 1 and is overwritten from settings only when getRootCacheDir first resolves the
     * root, so getCacheType reports 1 before that.
     */
    private static int cacheType = 1;
    private static String cachedCachePath;
    private static String cachedAuxiliaryPath;
    public static String cacheRootPath;

    private static CacheDirProvider getSecondaryPlayer() {
        if (secondaryPlayer == null) {
            synchronized (MediaCacheManager.class) {
                if (secondaryPlayer == null) {
                    secondaryPlayer = new VideoCacheDirs();
                    secondaryPlayer.setBaseDir(getRootCacheDir());
                    secondaryPlayer.reset();
                }
            }
        }
        return secondaryPlayer;
    }

    /**
     * Type 1 selects the primary instance and any other value the secondary; both are based on the
     * same root from getRootCacheDir, not on this argument.
     */
    public static CacheDirProvider getPlayer(int type) {
        if (type == 1) {
            return getPrimaryPlayer();
        }
        return getSecondaryPlayer();
    }

    private static String getRootCacheDir() {
        // TextUtils.isEmpty treats null and an empty string alike, so the root is resolved again
        // until a non-empty path is stored; a cacheRootPath assigned from outside is returned as
        // is.
        if (!TextUtils.isEmpty(cacheRootPath)) {
            return cacheRootPath;
        }
        cacheType = SdkContext.getSettings().getVideoCacheType();
        cacheRootPath = ensureCacheDir(cacheType);
        return cacheRootPath;
    }

    // Resolves the cache directory for the given type, replacing a plain file and creating it when missing.
    private static String ensureCacheDir(int type) {
        Context context = SdkContext.getContext();
        File cacheDir;

        if (type == 1) {
            LogUtils.log(StringDecodeKt.decode(new byte[]{}, 251), NativeStringDecoder.decodeString(new byte[]{}, 33));
            cacheDir = CacheDirUtils.getPrimaryCacheDir(context, ProcessUtils.isMultiProcess(), NativeStringDecoder.decodeString(new byte[]{}, 10));
        } else {
            LogUtils.log(StringDecodeKt.decode(new byte[]{}, 159), StringDecodeKt.decode(new byte[]{}, 51));
            cacheDir = CacheDirUtils.getSecondaryCacheDir(context, ProcessUtils.isMultiProcess(), StringDecodeKt.decode(new byte[]{}, 182));
        }

        // A regular file at the directory path would make mkdirs fail, so it is removed first; the
        // results of delete and mkdirs are not checked, and the path is returned either way.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.getAbsolutePath();
    }

    public static long[] getEmptyLongArray() {
        return new long[]{};
    }

    public static String getCachePath() {
        // Memoized after the first call; the path reflects the root current at that moment and is
        // not rebuilt if cacheRootPath later changes.
        if (cachedCachePath == null) {
            cachedCachePath = resolveCachePath(StringDecodeKt.decode(new byte[]{}, 115));
        }
        return cachedCachePath;
    }

    public static String getAuxiliaryPath() {
        if (cachedAuxiliaryPath == null) {
            cachedAuxiliaryPath = resolveCachePath(StringDecodeKt.decode(new byte[]{}, 220));
        }
        return cachedAuxiliaryPath;
    }

    public static String getRootSubPath() {
        StringBuilder builder = new StringBuilder().append(getRootCacheDir()).append(File.separator);
        return CommonUtils.appendDecodedAndBuild(new byte[]{}, 51, builder);
    }

    public static String resolveCachePath(String name) {
        return CommonUtils.appendAndBuild(new StringBuilder().append(getRootCacheDir()), File.separator, name);
    }

    public static String[] getCacheStats() {
        // Calling ensureCacheDir directly creates both directory types on disk even when settings
        // use only one, and leaves cacheRootPath and cacheType unchanged.
        String cacheDir = ensureCacheDir(1);
        VideoCacheDirs cacheDirs1 = new VideoCacheDirs();
        cacheDirs1.setBaseDir(cacheDir);
        String fallbackDir = ensureCacheDir(0);
        VideoCacheDirs cacheDirs2 = new VideoCacheDirs();
        cacheDirs2.setBaseDir(fallbackDir);
        return new String[]{cacheDirs1.getCacheDir(), cacheDirs1.getPreloadDir(), cacheDirs1.getMediaDir(), cacheDirs1.getTempDir(),
                cacheDirs2.getCacheDir(), cacheDirs2.getPreloadDir(), cacheDirs2.getMediaDir(), cacheDirs2.getTempDir()};
    }

    private static CacheDirProvider getPrimaryPlayer() {
        if (primaryPlayer == null) {
            synchronized (MediaCacheManager.class) {
                if (primaryPlayer == null) {
                    primaryPlayer = new VideoCacheDirs();
                    primaryPlayer.setBaseDir(getRootCacheDir());
                    primaryPlayer.reset();
                }
            }
        }
        return primaryPlayer;
    }

    public static int getCacheType() {
        return cacheType;
    }
}
