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
}
