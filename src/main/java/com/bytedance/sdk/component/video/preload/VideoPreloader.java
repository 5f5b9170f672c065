/*
 * Queues a video for background preloading through TTVideoEngine and passes the engine's per-item
 * callbacks on to a PreloadCallback. preload works out how many bytes to fetch, checks the
 * existing cache to set the video's cache status, then builds a PreloaderURLItem with a listener
 * and hands it to TTVideoEngine.addTask. Static counters shared by every instance tally started,
 * error, finish and progress events. They are changed under one static lock, which getLock
 * exposes.
 */
package com.bytedance.sdk.component.video.preload;

import android.content.Context;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener;
import com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo;
import com.bykv.vk.component.ttvideo.PreloaderURLItem;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.preload.PreloadHandler;
import com.strguard.runtime.table.StringDecoder;

import strguard.runtime.text.decode.impl.TextDecoder;

public class VideoPreloader implements PreloadHandler {

    /**
     * These counters are process-wide and are never reset here; volatile makes writes visible
     * across threads, while the increments rely on the lock.
     */
    public static volatile int progressCount = 0;
    public static volatile int completedCount = 0;
    public static volatile int failedCount = 0;
    public static volatile int startedCount = 0;
    private static Object lock = new Object();

    public static Object getLock() {
        return lock;
    }

    @Override
    public void preload(Context context, final VideoInfo playback, final PreloadCallback callback) {
        // The size starts as the default and becomes Integer.MAX_VALUE for full buffering. A
        // positive explicit preload size then replaces it, and that size maps to MAX_VALUE when it
        // covers the whole file. For example, default 300, preloadSize 800 and fileSize 1000 give
        // 800, while preloadSize 1200 gives MAX_VALUE. An explicit size therefore overrides the
        // full-buffer flag.
        long ttVideoPreLoadDataSize   = (long) playback.getDefaultPreloadSize();

        // Integer.MAX_VALUE stands for caching the whole file
        if (playback.isFullBuffer()) {
            ttVideoPreLoadDataSize = Integer.MAX_VALUE;
        }

        final int fvideoPreLoadDataSize  = playback.getPreloadSize();
        if (fvideoPreLoadDataSize > 0) {
            ttVideoPreLoadDataSize = fvideoPreLoadDataSize;
            if (ttVideoPreLoadDataSize >= playback.getFileSize()) {
                ttVideoPreLoadDataSize = Integer.MAX_VALUE;
            }
        }

        long expectCacheSize = ttVideoPreLoadDataSize;

        // 1 means the cache already meets the request; 0 is kept when the engine has no cache
        // info.
        int status = 0;

        DataLoaderHelper.DataLoaderCacheInfo info = TTVideoEngine.getCacheInfoByFilePath(playback.getVideoKey(), playback.getFilePath());
        VideoLogger.log(TextDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 105), 0, TextDecoder.decode(new byte[]{}, 144), ttVideoPreLoadDataSize);
        if (info != null) {
            boolean prepared;
            if (expectCacheSize == Integer.MAX_VALUE) {
                // A whole-file request counts as met once the cached prefix reaches either the
                // reported file size or the media size the engine holds.
                prepared = info.mCacheSizeFromZero >= playback.getFileSize() || info.mCacheSizeFromZero >= info.mMediaSize;
            } else {
                prepared = info.mCacheSizeFromZero >= expectCacheSize;
            }

            status = prepared ? 1 : 0;
            VideoLogger.log(TextDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 26), info.mCacheSizeFromZero, StringDecoder.decode(new byte[]{}, 6), info.mMediaSize, TextDecoder.decode(new byte[]{}, 80), status);

        }

        // Set before the task is queued, so it reflects the cache state before this preload.
        playback.setCacheStatus(status);

        // expectCacheSize tells the engine how many bytes to fetch from the start of the single
        // URL into the given file path.
        PreloaderURLItem item = new PreloaderURLItem(playback.getVideoKey(), null, expectCacheSize , new String[]{playback.getUrl()}, playback.getFilePath());
        item.setCallBackListener(new IPreLoaderItemCallBackListener() {
            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
                // The shared static lock serializes counter updates and client callbacks across
                // the items of every instance.
                synchronized (lock) {
                    if (preLoaderItemCallBackInfo == null) {
                        return;
                    }
                    int key = preLoaderItemCallBackInfo.getKey();
                    VideoLogger.log(TextDecoder.decode(new byte[]{}, 12), TextDecoder.decode(new byte[]{}, 89), key, TextDecoder.decode(new byte[]{}, 0), playback.getVideoKey());
                    // Key 3 goes to onPreloadError, 2 to onPreloadFinish and 5 to
                    // onPreloadProgress, with the key passed on as the code. Any other key is only
                    // logged.
                    switch (key) {
                        case 3: {
                            if (callback != null) {
                                callback.onPreloadError(playback, preLoaderItemCallBackInfo.getKey(), TextDecoder.decode(new byte[]{}, 56));
                            }
                            failedCount ++;
                            break;
                        }
                        case 2: {
                            if (callback != null) {
                                callback.onPreloadFinish(playback, preLoaderItemCallBackInfo.getKey());
                            }
                            completedCount++;
                            break;
                        }
                        case 5: {
                            if (callback != null) {
                                callback.onPreloadProgress(playback, preLoaderItemCallBackInfo.getKey());
                            }
                            progressCount ++;
                            break;
                        }
                    }
                    // Logs started items against the sum of error, finish and progress events.
                    VideoLogger.log(TextDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 53), startedCount, TextDecoder.decode(new byte[]{}, 54), completedCount + failedCount + progressCount, TextDecoder.decode(new byte[]{}, 118), completedCount, TextDecoder.decode(new byte[]{}, 13), failedCount, StringDecoder.decode(new byte[]{}, 123), progressCount);
                }
            }
        });
        VideoLogger.log(TextDecoder.decode(new byte[]{}, 2), TextDecoder.decode(new byte[]{}, 228), playback.getVideoKey(), StringDecoder.decode(new byte[]{}, 234), playback.getUrl(), StringDecoder.decode(new byte[]{}, 98), playback.getPreloadFlag(), StringDecoder.decode(new byte[]{}, 7), playback.getDefaultPreloadSize(), TextDecoder.decode(new byte[]{}, 228), playback.getFilePath());
        // Incremented before addTask, so any callback for this item finds the start already
        // counted.
        synchronized (lock) {
            startedCount ++;
        }
        TTVideoEngine.addTask(item);
        VideoLogger.log(TextDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 89), playback.getVideoKey());
    }
}
