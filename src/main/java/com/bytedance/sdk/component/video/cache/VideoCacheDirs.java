/*
 * Resolves and creates the video cache sub-directories under a configurable base directory, and
 * reports whether enough of a video is already cached. Each directory getter joins baseDir with a
 * decoded sub-directory name, creates that directory if it is absent, and keeps the path until
 * setBaseDir switches to a different base. isCached asks TTVideoEngine for the cache state and
 * records the cached byte count, which getCachedSize then returns.
 */
package com.bytedance.sdk.component.video.cache;

import android.text.TextUtils;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.cache.CacheDirProvider;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.strguard.runtime.table.StringDecoder;

import java.io.File;

import strguard.runtime.text.decode.impl.TextDecoder;

public class VideoCacheDirs implements CacheDirProvider {

    /**
     * Sub-directory names that the four directory getters join under baseDir.
     */
    private String cacheDirName = StringDecoder.decode(new byte[]{}, 10);
    private String preloadDirName = StringDecoder.decode(new byte[]{}, 245);
    private String mediaDirName = StringDecoder.decode(new byte[]{}, 205);
    private String tempDirName = TextDecoder.decode(new byte[]{}, 27);

    private String unusedDirCache = null;
    // 视频缓存目录
    private String cachedCacheDir = null;
    // 预加载视频目录
    private String cachedPreloadDir = null;
    private String cachedMediaDir = null;
    private String cachedTempDir = null;
    private String baseDir = null;
    /**
     * Bytes cached from offset zero, written by isCached and read by getCachedSize; it stays 0
     * until isCached finds cache info.
     */
    private long cachedBytes;

    @Override
    public String getMediaDir() {
        // The path is built and created only on the first call after construction or after a base
        // change; the mkdirs result is ignored, so the path string is returned either way.
        if (this.cachedMediaDir == null) {
            this.cachedMediaDir = this.baseDir + File.separator + this.mediaDirName;
            File file = new File(this.cachedMediaDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return cachedMediaDir;
    }

    @Override
    public void reset() {

    }

    @Override
    public String getTempDir() {

        if (this.cachedTempDir == null) {
            this.cachedTempDir = this.baseDir + File.separator + this.tempDirName;
            File file = new File(this.cachedTempDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return cachedTempDir;
    }

    @Override
    public String getPreloadDir() {
        if (this.cachedPreloadDir == null) {
            this.cachedPreloadDir = this.baseDir + File.separator + this.preloadDirName;
            File file = new File(this.cachedPreloadDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return cachedPreloadDir;
    }

    @Override
    public void setBaseDir(String baseDir) {
        // a different base directory invalidates the resolved sub-directories
        if (!TextUtils.isEmpty(this.baseDir) && !this.baseDir.equals(baseDir)) {
            this.unusedDirCache = null;
            this.cachedCacheDir = null;
            this.cachedPreloadDir = null;
            this.cachedMediaDir = null;
            this.cachedTempDir = null;
        }
        // When the old base was empty or equals the new one, the stored paths are kept.
        this.baseDir = baseDir;
    }

    @Override
    public long getCachedSize(VideoInfo playback) {
        return this.cachedBytes;
    }

    @Override
    public String getCacheDir() {
        if (this.cachedCacheDir == null) {
            this.cachedCacheDir = this.baseDir + File.separator + this.cacheDirName;
            File file = new File(this.cachedCacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return cachedCacheDir;
    }

    @Override
    public boolean isCached(VideoInfo playback) {
        // Cache info is looked up by video key and file path; null means nothing is known, so the
        // video counts as not cached.
        DataLoaderHelper.DataLoaderCacheInfo info = TTVideoEngine.getCacheInfoByFilePath(playback.getVideoKey(), playback.getFilePath());
        if (info != null) {
            boolean fisFullBuffer = playback.isFullBuffer();
            this.cachedBytes = info.mCacheSizeFromZero;

            // The required size is the explicit preload size if it is positive, else the default;
            // for example, preloadSize 0 with default 300 gives 300. A full-buffer video instead
            // needs the whole file size, narrowed to int.
            int ttVideoPreLoadDataSize  = playback.getPreloadSize() > 0 ? playback.getPreloadSize() : playback.getDefaultPreloadSize();
            if (fisFullBuffer) {
                ttVideoPreLoadDataSize  = (int) playback.getFileSize();
            }

            // For example, 500 bytes cached against 300 required returns true.
            if (info.mCacheSizeFromZero >= ttVideoPreLoadDataSize) {
                return true;
            }
        }
        return false;
    }
}
