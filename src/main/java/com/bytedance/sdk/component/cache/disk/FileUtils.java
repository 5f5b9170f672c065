/*
 * Resolves two charsets once, when the class loads. It also removes everything under a directory,
 * depth first, and throws IOException on the first entry that cannot be listed or deleted.
 */
package com.bytedance.sdk.component.cache.disk;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import app.codec.strings.StringDecodeKt;

public final class FileUtils {
    public static final Charset PRIMARY_CHARSET;
    public static final Charset SECONDARY_CHARSET;

    static {
        PRIMARY_CHARSET = Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 40));
        SECONDARY_CHARSET = Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 157));
    }

    public FileUtils() {
        super();
    }

    /**
     * Deletes the contents of f but leaves f itself in place. Each subdirectory is emptied by
     * recursion before its own delete call, because File.delete fails on a non-empty directory.
     */
    public static void deleteRecursively(File f) throws IOException {
        File[] files = f.listFiles();
        // listFiles returns null when f is not a directory or cannot be read, so such a call fails
        // rather than returning quietly.
        if (files == null) {
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 26) +
                    (f));
        }

        File[] children = files;
        int count;
        int i;
        for (i = 0, count = children.length; i < count; ++i) {
            f = children[i];
            if (f.isDirectory()) {
                FileUtils.deleteRecursively(f);
            }

            if (!f.delete()) {
                throw new IOException(StringDecodeKt.decodeString(new byte[]{}, 25) + (f));
            }
        }
    }
}
