/*
 * Stands for the Kuaishou ad SDK's file helpers (com.kwad.sdk.utils.FileStreams), an SDK internal not in this
 * tree: called members only.
 */
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileStreams {
    private FileStreams() {
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /** The text of the named file in the app's files folder; null when there is none. */
    public static String readString(Context context, String fileName) {
        if (context == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        File file = new File(context.getFilesDir(), fileName);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return com.kwad.sdk.crash.utils.StreamUtils.readString(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isValidPath(String path) {
        return exists(path);
    }

    /** Deletes a file or a whole folder. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static void delete(File file) {
        deleteFile(file);
    }

    public static void delete(String path) {
        if (path != null && !path.isEmpty()) {
            deleteFile(new File(path));
        }
    }

    public static boolean makeDirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static void forceMkdir(File dir) throws IOException {
        if (!makeDirs(dir)) {
            throw new IOException("cannot make folder " + dir);
        }
    }

    /** Copies a file, making the target's folder when it is not there. */
    public static void copyFile(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            forceMkdir(parent);
        }
        java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** Copies an asset of the app into the file. */
    public static void copyAsset(Context context, String assetName, File to) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            java.nio.file.Files.copy(in, to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** exists, under the names other callers use. */
    public static boolean isDirExists(String path) {
        return path != null && !path.isEmpty() && new File(path).isDirectory();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.isFile();
    }

    /** A buffered stream of the file at the path; null when it can't be opened. */
    public static java.io.BufferedInputStream openBufferedStream(String path) {
        try {
            return new java.io.BufferedInputStream(new FileInputStream(path));
        } catch (Exception e) {
            return null;
        }
    }
}
