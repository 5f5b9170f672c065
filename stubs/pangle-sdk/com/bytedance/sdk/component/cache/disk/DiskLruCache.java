/*
 * Stands for the Pangle SDK's disk LRU cache (com.bytedance.sdk.component.cache.disk.DiskLruCache) with the
 * members its carried DiskCacheStore calls: one file per key and value index in the folder, written through a
 * temporary file, the least recently used entries removed when the folder grows past its limit.
 */
package com.bytedance.sdk.component.cache.disk;

import com.bytedance.sdk.component.cache.disk.io.CloseUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.Executor;

public final class DiskLruCache {
    /** The stream an editor gives when it cannot write; what is written to it is lost. */
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    private final File dir;
    private final int valueCount;
    private long maxSize;
    private final Executor executor;

    private DiskLruCache(File dir, int valueCount, long maxSize, Executor executor) {
        this.dir = dir;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.executor = executor;
    }

    public static DiskLruCache open(File dir, int appVersion, int valueCount, long maxSize, Executor executor) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new DiskLruCache(dir, valueCount, maxSize, executor);
    }

    private File file(String key, int index) {
        return new File(dir, key + "." + index);
    }

    /** The entry of the key, or null when it is not (fully) stored. */
    public synchronized Snapshot get(String key) throws IOException {
        InputStream[] ins = new InputStream[valueCount];
        for (int i = 0; i < valueCount; i++) {
            File f = file(key, i);
            if (!f.isFile()) {
                for (InputStream in : ins) {
                    CloseUtils.closeQuietly(in);
                }
                return null;
            }
            f.setLastModified(System.currentTimeMillis());
            ins[i] = new FileInputStream(f);
        }
        return new Snapshot(ins);
    }

    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    public void flush() {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    trimToSize(maxSize);
                }
            });
        } else {
            trimToSize(maxSize);
        }
    }

    /** Removes the least recently used files until the folder holds at most size bytes. */
    public synchronized void trimToSize(long size) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > size; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /** The streams of one entry's values. */
    public static final class Snapshot implements Closeable {
        private final InputStream[] ins;

        Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }

        @Override
        public void close() {
            for (InputStream in : ins) {
                CloseUtils.closeQuietly(in);
            }
        }
    }

    /** Writes one entry's values; commit makes them visible, abort drops them. */
    public final class Editor {
        private final String key;

        Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) {
            try {
                return new FileOutputStream(new File(dir, key + "." + index + ".tmp"));
            } catch (IOException e) {
                return NULL_OUTPUT_STREAM;
            }
        }

        public void commit() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                File tmp = new File(dir, key + "." + i + ".tmp");
                if (tmp.isFile() && !tmp.renameTo(file(key, i))) {
                    throw new IOException("cannot commit " + key);
                }
            }
        }

        public void abort() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                new File(dir, key + "." + i + ".tmp").delete();
            }
        }
    }
}
