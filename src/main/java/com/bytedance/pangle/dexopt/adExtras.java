/*
 * Extracts numbered entries from a zip archive into a per-name, per-number directory, one file per
 * entry, and records how many were extracted in shared preferences so a later call can rebuild
 * their paths. extractParts clears the target directory and copies entries in order from number 1
 * until the first missing number. Each copy gets up to three attempts, going through a temporary
 * file that is made read-only and renamed into place. getPartPaths reads the stored count back and
 * joins the absolute paths of that many part files; when no count is stored under its key it
 * returns an empty string.
 */
package com.bytedance.pangle.dexopt;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativeload.PluginDirs;
import com.bytedance.pangle.util.ZipFiles;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.codec.builders.keys.joins.StringJoins;
import app.codec.strings.StringDecodeKt;

public class adExtras {
    public static void extractParts(File paramFile, String paramString, int paramInt) throws IOException {
        // A missing archive or a null name fails at once with an IOException carrying the archive
        // path.
        if (!paramFile.exists() || paramString == null) {
            throw new IOException(StringDecodeKt.decodeString(new byte[]{},191)
                    + paramFile.getAbsolutePath());
        }
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(paramFile);
            List<PartFile> partList = new ArrayList();
            // The directory depends on both the name and the number, so each pair gets its own set
            // of parts.
            String baseDir = PluginDirs.getBaseDir(paramString, paramInt);
            File extractDir = new File(baseDir);
            // Files left in the directory by an earlier extraction are removed first, so stale
            // parts do not sit beside the new ones.
            deleteFiles(extractDir);

            // Entry names carry no number for the first part and 2, 3 and so on after it; for num
            // 3 the lookup is prefix + "3" + suffix. The loop stops at the first gap, so with
            // entries 1, 2 and 4 only two parts are extracted.
            int num = 1;
            String str = NativeStringDecoder.decodeString(new byte[]{},243);
            while (true) {
                ZipEntry zipEntry = zipFile.getEntry(StringDecodeKt.decodeString(new byte[]{},159)
                        + (num == 1 ? "" : Integer.valueOf(num)) + StringDecodeKt.decodeString(new byte[]{},199));

                if (zipEntry == null) {
                    break;
                }
                String partName = str + (num == 1 ? "" : Integer.valueOf(num))
                        + StringDecodeKt.decodeString(new byte[]{},50);
                PartFile partFile = new PartFile(extractDir, partName);
                // n counts attempts and b records success; the retry loop exits after a success or
                // after the third failed attempt.
                int n = 0;
                boolean b = false;
                // Try the extraction up to three times
                while (n < 3) {
                    if (b) {
                        break;
                    }
                    try {
                        copyEntry(zipFile, zipEntry, partFile, str);
                        b = true;
                    } catch (IOException e) {
                        ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{},219),
                                NativeStringDecoder.decodeString(new byte[]{},89) + partFile.getAbsolutePath(), e);
                    }
                    n++;
                    ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{},173),
                            StringDecodeKt.decodeString(new byte[]{},129) + (b ? StringDecodeKt.decodeString(new byte[]{},195) : NativeStringDecoder.decodeString(new byte[]{},199)) + NativeStringDecoder.decodeString(new byte[]{},12) + partFile.getAbsolutePath() + StringDecodeKt.decodeString(new byte[]{},122) + partFile.length());
                    // After a failed attempt the target file is removed so the next attempt starts
                    // fresh; a file that cannot be deleted is only logged.
                    if (!b) {
                        partFile.delete();
                        if (partFile.exists()) {
                            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{},188), StringDecodeKt.decodeString(new byte[]{},207) + partFile.getPath() + StringDecodeKt.decodeString(new byte[]{},132));
                        }
                    }
                }

                // Three failures abort the whole extraction with the part number in the message,
                // and savePartCount is never reached, so no new count is stored.
                if (!b) {
                    throw new IOException(NativeStringDecoder.decodeString(new byte[]{},245)
                            + partFile.getAbsolutePath() + StringDecodeKt.decodeString(new byte[]{},192)
                            + num + NativeStringDecoder.decodeString(new byte[]{},47));
                }
                partList.add(partFile);
                num++;
            }

            // The saved count is the number of parts extracted, which is zero when the first entry
            // is absent.
            savePartCount(paramString, paramInt, paramFile.getName(), partList);
            return;
        } finally {
            // The archive is closed both on success and when any exception is thrown.
            ZipFiles.closeQuietly(zipFile);
        }
    }

    /**
     * For each i from 1 to the stored count it builds a file name from a prefix, with no number
     * for the first part and i appended for later ones, resolves it in the base directory for the
     * name and number, and appends its absolute path followed by a separator.
     */
    public static String getPartPaths(String paramString, int paramInt) {
        String str = StringDecodeKt.decodeString(new byte[]{},145);
        int n = loadPartCount(paramString, paramInt);
        StringBuilder builder = new StringBuilder();
        int i = 1;
        while (i <= n) {
            String f;
            if (i == 1) {
                StringBuilder nameBuilder = StringJoins.builderOf(str);
                f = StringJoins.appendDecoded(new byte[]{}, 37, nameBuilder);
            } else {
                StringBuilder nameBuilder = new StringBuilder().append(str).append(i);
                f = StringJoins.appendDecoded(new byte[]{}, 223, nameBuilder);
            }
            String s = PluginDirs.getBaseDir(paramString, paramInt);
            File extractDir = new File(s);
            builder.append(new PartFile(extractDir, f).getAbsolutePath());
            builder.append(StringDecodeKt.decodeString(new byte[]{},2));
            i++;
        }
        // Drops the last character, which is the separator appended after the final path; with a
        // count of zero the builder stays empty and an empty string is returned.
        if (builder.length() != 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }

    /**
     * Builds the preference key from the name and number and returns the stored count, or 0 when
     * nothing is stored under that key.
     */
    private static int loadPartCount(String paramString, int paramInt) {
        StringBuilder builder = StringJoins.builderOf(paramString);
        StringBuilder builder1 = StringJoins.builderOf(StringJoins.appendDecodedWithInt(new byte[]{}, 90, builder, paramInt));
        return getStoredCount(StringJoins.appendDecoded(new byte[]{}, 147, builder1));
    }

    /**
     * The temporary file is created in the target's own directory, so the rename stays within one
     * directory and the target only appears once the copy is complete.
     */
    private static void copyEntry(ZipFile paramZipFile, ZipEntry paramZipEntry, PartFile paramPartFile, String paramString) throws IOException {
        InputStream inputStream = paramZipFile.getInputStream(paramZipEntry);
        File tmpFile = File.createTempFile(NativeStringDecoder.decodeString(new byte[]{},62).concat(String.valueOf(paramString)),
                StringDecodeKt.decodeString(new byte[]{},238), paramPartFile.getParentFile());
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(tmpFile));
            try {
                // Uses a 1 MiB buffer; each read writes exactly the byte count it returned, until
                // read gives -1 at end of entry.
                byte[] arr = new byte[1048576];
                for (int b = inputStream.read(arr); b != -1; b = inputStream.read(arr)) {
                    bufferedOutputStream.write(arr, 0, b);
                }
            } finally {
                // Flush and close run even when a read or write throws, so the temporary file's
                // stream is released before the outer cleanup.
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            }
            // The file is made read-only before it is moved into place; if that fails the copy
            // aborts with an IOException naming both paths.
            if (!tmpFile.setReadOnly()) {
                throw new IOException(NativeStringDecoder.decodeString(new byte[]{},7)
                        + tmpFile.getAbsolutePath() + NativeStringDecoder.decodeString(new byte[]{},6)
                        + paramPartFile.getAbsolutePath() + NativeStringDecoder.decodeString(new byte[]{},64));
            }
            if (!tmpFile.renameTo(paramPartFile)) {
                throw new IOException(StringDecodeKt.decodeString(new byte[]{},9)
                        + tmpFile.getAbsolutePath() + StringDecodeKt.decodeString(new byte[]{},129)
                        + paramPartFile.getAbsolutePath() + StringDecodeKt.decodeString(new byte[]{},54));
            }
        } finally {
            closeQuietly(inputStream);
            // After a successful rename the temporary path no longer exists, so this delete only
            // removes what a failed copy left behind.
            tmpFile.delete();
        }
    }

    /**
     * Close errors are logged as warnings instead of propagating, so they cannot replace an
     * exception already thrown from copyEntry.
     */
    private static void closeQuietly(Closeable paramCloseable) {
        try {
            paramCloseable.close();
        } catch (IOException e) {
            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{},174), StringDecodeKt.decodeString(new byte[]{},154), e);
        }
    }

    /**
     * Deletes only the directory's direct children without recursing; a subdirectory that still
     * has contents fails to delete and is just logged.
     */
    private static void deleteFiles(File paramFile) {
        if (!paramFile.exists()) {
            return;
        }
        File[] files = paramFile.listFiles();
        if (files == null
                || files.length == 0) {
            return;
        }
        for (File f : files) {
            ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{},42), NativeStringDecoder.decodeString(new byte[]{},129) + f.getPath() + NativeStringDecoder.decodeString(new byte[]{},11) + f.length());
            if (!f.delete()) {
                ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{},191), NativeStringDecoder.decodeString(new byte[]{},36) + f.getPath());
            }
        }
    }

    /**
     * Stores the list size under a key built from the name and number, using commit so the write
     * finishes synchronously before extractParts returns.
     */
    @SuppressLint({"ApplySharedPref"})
    private static void savePartCount(String paramString1, int paramInt, String paramString2, List<PartFile> paramList) {
        StringBuilder builder = StringJoins.builderOf(paramString1);
        String s = StringJoins.appendIntWithDecoded(new byte[]{-83}, 156, builder, paramInt);
        SharedPreferences.Editor editor = getPrefs().edit();
        StringBuilder builder1 = StringJoins.builderOf(s);
        editor.putInt(StringJoins.appendDecoded(new byte[]{}, 160, builder1), paramList.size());
        editor.commit();
    }

    private static int getStoredCount(String paramString) {
        return getPrefs().getInt(paramString, 0);
    }

    /**
     * All counts live in one preferences file opened in private mode (0).
     */
    private static SharedPreferences getPrefs() {
        return Zeus.getAppApplication().getSharedPreferences(StringDecodeKt.decodeString(new byte[]{},58), 0);
    }

    /**
     * A File subclass that adds no behaviour and only gives part files their own type.
     */
    public static class PartFile extends File {
        public PartFile(File paramFile, String paramString) {
            super(paramFile, paramString);
        }
    }
}
