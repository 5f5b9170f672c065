/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried loader, dexopt, native-lib, zip and resource code calls; written from those callers. */
package com.bytedance.pangle.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.zip.ZipFile;

/** Stream, file and ZIP helpers. */
public final class ZipFiles {
    private ZipFiles() {
    }

    public static void close(ZipFile zipFile) {
        closeQuietly(zipFile);
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies the stream to the end, then closes both. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /** Copies bytes [start, end) of in to the current position of out. */
    public static void copyRange(RandomAccessFile in, RandomAccessFile out, long start, long end, String entryName) throws IOException {
        in.seek(start);
        byte[] buf = new byte[8192];
        long left = end - start;
        while (left > 0) {
            int n = in.read(buf, 0, (int) Math.min(buf.length, left));
            if (n == -1) {
                throw new IOException("unexpected end of " + entryName);
            }
            out.write(buf, 0, n);
            left -= n;
        }
    }

    /** Deletes a file or a folder with all it holds. */
    public static void deletePath(String path) {
        File f = new File(path);
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deletePath(c.getAbsolutePath());
            }
        }
        f.delete();
    }
}
