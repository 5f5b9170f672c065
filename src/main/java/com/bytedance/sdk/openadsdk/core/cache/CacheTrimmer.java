/*
 * Count-based cache trimming: once the directory holds more than maxCount files, files are deleted
 * until at most targetCount remain. trim picks one of two orders. If sortByAge is set, the next
 * pass deletes the oldest files first and then clears the flag. Otherwise files are deleted in the
 * order the listing returned them. Sizes are tracked as files go, but the limit checks here look
 * only at counts.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.codec.strings.StringDecodeKt;

/**
 * 简单的缓存清理，缓存数量超出上限时删除文件，直到数量不超过目标数量。可以自行重写{@link AbstractCacheTrimmer#totalSize(List)}, {@link #isWithinLimit(long, int)},
 * {@link #isReachedTarget(File, long, int)}, 重新设置缓存大小上线及目标清理大小
 */
public class CacheTrimmer extends AbstractCacheTrimmer {

    /**
     * 最大的缓存数，当缓存数量超过这个数则开始清理缓存
     */
    private int maxCount = 15;

    /**
     * 最理想的缓存数量，当缓存减少到和该数字一样多的时候则停止删除
     */
    private int targetCount = 3;

    /**
     * 为 true 时下一次清理按最后修改时间从旧到新删除，之后恢复为 false
     */
    private volatile boolean sortByAge;

    /**
     * Only maxCount is checked; targetCount is taken as given. With maxCount 15 and targetCount
     * 20, a pass over 16 files stops after one deletion, because 15 is already at most 20.
     */
    public CacheTrimmer(int maxCount, int targetCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringDecodeKt.decode(new byte[]{}, 199));
        }
        this.maxCount = maxCount;
        this.targetCount = targetCount;
    }

    @Override
    public void trim(List<File> files) {
        // The flag is cleared after one age-ordered pass, so only the pass after it is set uses
        // that order.
        if (this.sortByAge) {
            this.trimByModifiedTime(files);
            this.sortByAge = false;
        } else {
            this.trimFiles(files);
        }
    }

    private void trimFiles(List<File> files) {
        long totalFileSize = totalSize(files);
        int fileCount = files.size();

        // Example: with maxCount 15 and targetCount 3, 15 files return here. With 16 files,
        // deletion goes on until 3 remain, which is 13 deletions if every delete succeeds.
        if (isWithinLimit(totalFileSize, fileCount)) {
            return;
        }

        for (File file : files) {
            long fileSize = file.length();
            boolean deleted = file.delete();
            // The counters drop only when the delete succeeds. After a failed delete, the counts
            // stay the same and the loop moves on to the next file.
            if (deleted) {
                fileCount = fileCount - 1;
                totalFileSize -= fileSize;
                // 清除文件成功
                LogUtils.debug(NativeStringDecoder.decode(new byte[]{}, 91), StringDecodeKt.decode(new byte[]{}, 113) + file + NativeStringDecoder.decode(new byte[]{}, 148));
            } else {
                // 清除文件失败
                LogUtils.debug(StringDecodeKt.decode(new byte[]{}, 180), NativeStringDecoder.decode(new byte[]{}, 223) + file + StringDecodeKt.decode(new byte[]{}, 42));
            }

            // The target is checked after every file, deleted or not; if too many deletes fail,
            // the loop simply ends with the list.
            if (isReachedTarget(file, totalFileSize, fileCount)) {
                return;
            }

        }
    }

    /**
     * The whole pass sits in a catch-all, so any error ends trimming without reaching the caller.
     */
    private void trimByModifiedTime(List<File> files) {
        try {
            if (files == null || files.size() == 0) {
                return;
            }
            long totalFileSize = totalSize(files);
            int fileCount = files.size();
            boolean isWithin = isWithinLimit(totalFileSize, fileCount);
            if (isWithin) {
                LogUtils.debug(StringDecodeKt.decode(new byte[]{}, 2), NativeStringDecoder.decode(new byte[]{}, 26) + isWithin);
                return;
            }

            // The TreeMap iterates by ascending lastModified, so the oldest files come first.
            // Files with the same timestamp overwrite one another, so only the last one put is a
            // candidate in this pass.
            TreeMap<Long, File> fileTreemap = new TreeMap<>();
            for (File file : files) {
                long time = file.lastModified();
                fileTreemap.put(time, file);
            }

            for (Map.Entry<Long, File> entry : fileTreemap.entrySet()) {
                if (entry == null || isWithin) {
                    continue;
                }

                Long key = entry.getKey();
                LogUtils.info(NativeStringDecoder.decode(new byte[]{}, 145), NativeStringDecoder.decode(new byte[]{}, 100) + key);
                File file = entry.getValue();
                long fileSize = file.length();
                boolean result = file.delete();
                if (result) {
                    fileCount = fileCount - 1;
                    totalFileSize -= fileSize;
                    LogUtils.debug(NativeStringDecoder.decode(new byte[]{}, 35), NativeStringDecoder.decode(new byte[]{}, 34) + fileCount);
                } else {
                    LogUtils.info(StringDecodeKt.decode(new byte[]{}, 223), StringDecodeKt.decode(new byte[]{}, 98) + file + NativeStringDecoder.decode(new byte[]{}, 164));
                }
                // This is the same stop rule as in list-order trimming. It compares the remaining
                // count with targetCount after each attempt.
                if (isReachedTarget(file, totalFileSize, fileCount)) {
                    LogUtils.debug(NativeStringDecoder.decode(new byte[]{}, 21), StringDecodeKt.decode(new byte[]{}, 140) + fileCount + NativeStringDecoder.decode(new byte[]{}, 43) + maxCount + NativeStringDecoder.decode(new byte[]{}, 34) + targetCount);
                    return;
                }
            }

        } catch (Throwable ignored) {

        }
    }

    @Override
    public boolean isWithinLimit(long totalFileSize, int fileCount) {
        // The size argument is ignored; with maxCount 15, 15 files are within the limit and 16 are
        // not.
        return fileCount <= maxCount;
    }

    @Override
    public boolean isReachedTarget(File removedFile, long currentSize, int currentCount) {
        // Trimming stops as soon as the remaining count is at most targetCount; the removed file
        // and size are not used.
        return currentCount <= targetCount;
    }

}
