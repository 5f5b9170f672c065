/*
 * Deletes cache files from the directory that holds a given file, off the calling thread.
 * trimDirectoryAsync wraps a TrimTask in a RunnableFuture and hands it to ThreadPool. The task
 * calls runTrim, which lists the given file's siblings and passes them to trim. Subclasses decide
 * what to delete through trim, isWithinLimit and isReachedTarget.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.RunnableFuture;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import app.codec.strings.StringDecodeKt;

/**
 * 清理缓存文件的工具
 */
public abstract class AbstractCacheTrimmer {

    /**
     * A failure to touch the file is swallowed, so the listing and trimming still run.
     */
    private void trimParentDirectory(File parent) throws IOException {
        try {
            FileUtils.touch(parent);
        } catch (Throwable ignored) {
        }
        // The listing is of parent's own parent directory, so the files handed to trim are parent
        // and its siblings.
        List<File> files = FileUtils.listFiles(parent.getParentFile());
        LogUtils.info(NativeStringDecoder.decode(new byte[]{}, 144), StringDecodeKt.decode(new byte[]{}, 87) + files.size());
        trim(files);
    }

    /**
     * 计算文件列表的总大小
     *
     * @return 返回缓存总大小
     */
    public long totalSize(List<File> files) {
        // The sizes are summed in a long; for example, files of 100, 250 and 0 bytes give 350.
        long sum = 0;
        for (File file : files) {
            sum += file.length();
        }
        return sum;
    }

    /**
     * 清理缓存文件里的文件
     *
     * @param files 要被清理的文件列表
     */
    public abstract void trim(List<File> files);

    /**
     * 是否在大小/数量限制内，子类做实现
     *
     * @param totalFileSize 当前总大小
     * @param fileCount     当前文件数
     * @return 如果在限制内直接回true，如果不在限制内返回false
     */
    public abstract boolean isWithinLimit(long totalFileSize, int fileCount);

    /**
     * 是否达到清理要求，可以结束清理了，子类做实现
     *
     * @param removedFile 刚刚被删除的文件
     * @param totalSize   当前总大小
     * @param fileCount   当前文件数
     * @return 达到要求返回true
     */
    public abstract boolean isReachedTarget(File removedFile, long totalSize, int fileCount);

    /**
     * As an inner class, the task is bound to the enclosing trimmer, so call() trims with that
     * instance's limits.
     */
    public class TrimTask implements Callable<Void> {

        private final File parent;
        private TrimTask(File parent) {
            this.parent = parent;
        }

        @Override
        public Void call() throws Exception {
            AbstractCacheTrimmer.runTrim(AbstractCacheTrimmer.this, parent);
            return null;
        }
    }

    public static void runTrim(AbstractCacheTrimmer cacheTrimmer, File parent) throws IOException {
        cacheTrimmer.trimParentDirectory(parent);
    }

    /**
     * 对该文件所在的目录做清理
     *
     * @param parent 所在目录需要清理的文件
     */
    public void trimDirectoryAsync(final File parent) throws IOException {
        // The future's priority is passed to NamedRunnable, so the pool sees the same priority as
        // the task; run() only runs the future, so trimming happens on a pool thread and this
        // method returns at once.
        final RunnableFuture<Void> future = new RunnableFuture<>(new TrimTask(parent), 1, 2);
        ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decode(new byte[]{}, 123), future.getPriority()) {
            @Override
            public void run() {
                future.run();
            }
        });
    }
}
