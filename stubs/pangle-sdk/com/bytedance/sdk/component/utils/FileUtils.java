// Stand-in for the Pangle SDK's own missing internals (component library): file helpers for the
// SDK's cache trimming (written from its callers).
package com.bytedance.sdk.component.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FileUtils {
    private FileUtils() {
    }

    /** Marks the file as just used. */
    public static void touch(File file) throws IOException {
        if (file != null && file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("can't touch " + file);
        }
    }

    /** The files of a folder, least recently used first. */
    public static List<File> listFiles(File dir) {
        List<File> files = new ArrayList<>();
        File[] found = dir == null ? null : dir.listFiles();
        if (found == null) {
            return files;
        }
        files.addAll(Arrays.asList(found));
        Collections.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        return files;
    }

    /** Deletes a file, or a folder with all that it holds. */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        file.delete();
    }

    public static void deleteFile(File file) {
        delete(file);
    }
}
