/*
 * Copies streams and builds zip archives, each with a 4096-byte buffer. copyStream moves bytes
 * between two streams and copyStreamCapped narrows its count to an int. writeZipFromMap writes
 * in-memory byte arrays as zip entries, and zipDirectory zips the plain files directly inside one
 * directory. Every method catches exceptions instead of throwing, turning them into a return value
 * or a log entry.
 */
package com.bytedance.sdk.openadsdk.zip;

import com.bytedance.sdk.component.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.codec.strings.runtime.text.StringDecoder;

public class ZipUtils {
    // Returns the number of bytes copied, or 0 if the copy failed.
    private static long copyStream(InputStream source, OutputStream sink) {
        long total = 0L;
        try {
            byte[] buffer = new byte[4096];
            while (true) {
                int read = source.read(buffer);
                if (-1 == read) {
                    break;
                }
                sink.write(buffer, 0, read);
                total += read;
            }
        } catch (Exception exception) {
            return 0L;
        }
        return total;
    }

    public static int copyStreamCapped(InputStream input, OutputStream output) {
        long total = copyStream(input, output);
        // Totals above Integer.MAX_VALUE become -1, e.g. 3,000,000,000 bytes; a failed copy gives
        // 0, the same as empty input.
        return total > 2147483647L ? -1 : (int) total;
    }

    /**
     * Entry names are the inner map keys alone; the outer keys only group them and do not appear
     * in the archive. Null inner maps and null byte arrays are skipped. Returns false after
     * logging if any write fails, for example when two groups share an inner key, because
     * ZipOutputStream rejects a duplicate entry name.
     */
    public static boolean writeZipFromMap(HashMap<String, HashMap<String, byte[]>> map, String zipPath) {
        try {
            Set<String> keys = map.keySet();
            ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipPath));
            byte[] buffer = new byte[4096];
            for (String key : keys) {
                HashMap<String, byte[]> urlMap = map.get(key);
                if (urlMap == null) {
                    continue;
                }
                for (String url : urlMap.keySet()) {
                    byte[] data = urlMap.get(url);
                    if (data == null) {
                        continue;
                    }
                    ByteArrayInputStream input = new ByteArrayInputStream(data);
                    // putNextEntry closes the previous entry, so each byte array becomes exactly
                    // one entry.
                    zipOut.putNextEntry(new ZipEntry(url));
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        zipOut.write(buffer, 0, read);
                    }
                    input.close();
                }
            }
            zipOut.close();
            return true;
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
    }

    /**
     * Only regular files directly in sourcePath are added; subdirectories are skipped, not walked.
     * Nothing is written when sourcePath is not a directory, and errors are only logged, so the
     * caller cannot tell whether the archive was made.
     */
    public static void zipDirectory(String sourcePath, String zipFile) {
        try {
            File source = new File(sourcePath);
            if (source.isDirectory()) {
                String[] files = source.list();
                byte[] buffer = new byte[4096];
                ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFile));

                for (String fileName : files) {
                    File fileItem = new File(source, fileName);
                    if (!fileItem.isDirectory()) {
                        String entryName = fileItem.getPath();
                        // The entry name keeps only the part of the path after the last occurrence
                        // of the decoded separator, so files are stored flat without their
                        // directory.
                        int lastSlash = entryName.lastIndexOf(StringDecoder.decode(new byte[]{}, 133));
                        if (lastSlash != -1 && lastSlash != entryName.length()) {
                            entryName = entryName.substring(lastSlash + 1);
                        }

                        FileInputStream fis = new FileInputStream(fileItem);
                        zipOut.putNextEntry(new ZipEntry(entryName));
                        int read;
                        while ((read = fis.read(buffer)) != -1) {
                            zipOut.write(buffer, 0, read);
                        }
                        fis.close();
                    }
                }
                zipOut.close();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}
