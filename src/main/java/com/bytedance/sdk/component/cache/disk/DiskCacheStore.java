/*
 * Stores byte arrays on disk through a DiskLruCache opened once in the constructor, and every
 * value read or written uses stream index 0 of an entry. Reads start from a snapshot for the key:
 * contains only checks that a snapshot exists, getBytes copies the stream into memory, and
 * getStream hands the open stream to the caller. Writes go through an editor that is committed and
 * then flushed, and an IOException while writing aborts the editor. If opening fails, cache stays
 * null, and getBytes, getStream and put then return null or false.
 */
package com.bytedance.sdk.component.cache.disk;

import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.cache.disk.io.CloseUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import app.codec.strings.StringDecodeKt;

public class DiskCacheStore implements CacheStore {
    /**
     * Null when open threw; the methods that check this return null or false instead of touching
     * it.
     */
    private DiskLruCache cache;
    /**
     * Kept so trim scales from the configured limit rather than from the cache's current one.
     */
    private long maxSize;

    public DiskCacheStore(File dir, long maxSize, ExecutorService executor) {
        this.maxSize = maxSize;
        try {
            // The value count of 1 matches the single stream index 0 used by every read and write
            // below.
            this.cache = DiskLruCache.open(dir, 20210302, 1, maxSize, executor);
        } catch (IOException e) {
            // The exception is logged and swallowed, so construction never throws and cache
            // remains null.
            LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 41), e.toString());
        }
    }

    public boolean contains(String key) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            // Only the presence of a snapshot matters here, so it is closed in finally without
            // being read.
            snapshot = this.cache.get(key);
            return snapshot != null;
        } catch (IOException e) {
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 54), e.getMessage());
            return false;
        } finally {
            CloseUtils.closeQuietly(snapshot);
        }
    }

    @Override
    public boolean contains(Object obj) {
        // A key that is not a String makes this cast throw ClassCastException.
        return contains((String) obj);
    }

    @Override
    public Object getBytes(Object obj) {
        return getBytes((String) obj);
    }

    public byte[] getBytes(String key) {
        if (this.cache == null || key == null) {
            return null;
        }
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            DiskLruCache.Snapshot snapshot = this.cache.get(key);
            if (snapshot == null) {
                return null;
            }
            inputStream = snapshot.getInputStream(0);
            if (inputStream != null) {
                outputStream = new ByteArrayOutputStream();
                // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte value
                // takes reads of 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
            }
            byte[] byteArray = outputStream.toByteArray();
            return byteArray;
        } catch (IOException e) {
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 189), e.toString());
            return null;
        } finally {
            // Both streams are closed on every exit, including the early null return for a missing
            // snapshot.
            CloseUtils.closeQuietly(inputStream);
            CloseUtils.closeQuietly(outputStream);
        }
    }

    @Override
    public InputStream getStream(String key) {
        if (this.cache == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            DiskLruCache.Snapshot snapshot = this.cache.get(key);
            if (snapshot != null) {
                // The stream is returned still open, so the caller must close it; on IOException
                // the result is null.
                inputStream = snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 152), e.getMessage());
        }
        return inputStream;
    }

    @Override
    public boolean put(String key, byte[] data) {
        if (this.cache == null || data == null || key == null) {
            return false;
        }
        OutputStream outputStream = null;
        DiskLruCache.Editor editor = null;
        try {
            // A null editor makes put log and return false without writing anything.
            editor = this.cache.edit(key);
            if (editor == null) {
                LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 111), StringDecodeKt.decodeString(new byte[]{}, 139) + key + NativeStringDecoder.decodeString(new byte[]{30, 120, 27, Byte.MAX_VALUE, 27, 64, 54, -67, -5, -8, -72, 1, 44, 2, 9, -22, 74, -68, 107, 98, -58}, 223));
                return false;
            }
            outputStream = editor.newOutputStream(0);
            // Data is written only when a real stream came back, not the shared sentinel stream.
            if (outputStream != DiskLruCache.NULL_OUTPUT_STREAM) {
                outputStream.write(data);
                editor.commit();
                // Flushing after commit means true is returned only after the committed entry has
                // been written through.
                this.cache.flush();
                return true;
            }
            LogUtils.log(NativeStringDecoder.decodeString(new byte[]{66, 48, 71, 9, 110, 37, 89, -122, -30, -25, -90, 84, 95, 116, 117, -118, 111}, 23), StringDecodeKt.decodeString(new byte[]{}, 136) + key + StringDecodeKt.decodeString(new byte[]{75, 107, 119, 118, 83, 121, 57, 48, 65, 111, 110, 80, 122, 73, 119, 49, 69, 121, 119, 105, 50, 88, 109, 117, 101, 87, 106, 81, 115, 122, 87, 108, 56, 81, 99, 119, 73, 77, 85, 61, 10}, 93));
            return false;
        } catch (IOException e) {
            LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 115), e.toString());
            if (editor != null) {
                try {
                    // Aborting discards the partial write; a failure while aborting is ignored, so
                    // false is still returned.
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
            return false;
        } finally {
            CloseUtils.closeQuietly(outputStream);
        }
    }

    // Shrinks the cache limit to the given fraction of the configured maximum size.
    @Override
    public void trim(double ratio) {
        // With maxSize 1000 and ratio 0.25 the limit becomes 250; the cast truncates, so 0.2505
        // also gives 250.
        this.cache.trimToSize((long) (this.maxSize * ratio));
    }
}
