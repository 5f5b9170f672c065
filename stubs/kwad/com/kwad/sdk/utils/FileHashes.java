/*
 * Stands for the Kuaishou SDK's file MD5 helper (com.kwad.sdk.utils.FileHashes), an SDK internal not in this
 * tree: the MD5 of the file at a path (HashUtils).
 */
package com.kwad.sdk.utils;

import java.io.File;

public final class FileHashes {
    private FileHashes() {
    }

    public static String getFileMd5(String path) {
        return path == null ? null : HashUtils.getFileHash(new File(path));
    }
}
