/*
 * Stands for the Kuaishou ad SDK's file helpers (com.kwad.sdk.utils.FileStreams), an SDK internal not in this
 * tree: called members only.
 */
package com.kwad.sdk.utils;

import java.io.File;

public final class FileStreams {
    private FileStreams() {
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }
}
