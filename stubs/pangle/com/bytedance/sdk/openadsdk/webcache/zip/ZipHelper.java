// Stand-in for the Pangle SDK's own missing internals: the page cache's file helper (written from
// webcache.WebResourceCache): it stores no stream (a stream is never taken), reads no file and has
// no folder to clear.
package com.bytedance.sdk.openadsdk.webcache.zip;

import java.io.InputStream;

public final class ZipHelper {
    private ZipHelper() {
    }

    /** Stores a stream as dir/name within a size limit in MB (negative: none); the stand-in stores none. */
    public static boolean verifyStream(InputStream input, String dir, String name, long limitMb) {
        return false;
    }

    public static byte[] readBytes(String path) {
        return null;
    }

    public static void clearDirectory(String dir) {
    }
}
