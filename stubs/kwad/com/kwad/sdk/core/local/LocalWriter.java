/*
 * Stands for the Kuaishou ad SDK's file saver (com.kwad.sdk.core.local.LocalWriter), an SDK internal not in this
 * tree: a page's file goes into the app's own Downloads folder, under its name or the fallback name.
 */
package com.kwad.sdk.core.local;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LocalWriter {
    private LocalWriter() {
    }

    public static LocalWriteResult write(Context context, String fileName, byte[] bytes, String fallbackName) {
        File dir = context == null ? null : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return LocalWriteResult.NO_STORAGE;
        }
        if (bytes == null) {
            return LocalWriteResult.FAIL;
        }
        String name = TextUtils.isEmpty(fileName) ? fallbackName : new File(fileName).getName();
        if (TextUtils.isEmpty(name)) {
            return LocalWriteResult.FAIL;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(bytes);
            return LocalWriteResult.SUCCESS;
        } catch (IOException e) {
            return LocalWriteResult.FAIL;
        }
    }
}
