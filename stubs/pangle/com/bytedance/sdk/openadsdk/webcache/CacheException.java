// Stand-in for the Pangle SDK's own missing internals: how WebResourceCache ends a cache upload
// (written from it): whether the upload succeeded, whether the data was too large and its size.
package com.bytedance.sdk.openadsdk.webcache;

public class CacheException extends Exception {
    public final boolean success;
    public final boolean tooLarge;
    public final int size;

    public CacheException(boolean success) {
        this(success, false, 0);
    }

    public CacheException(boolean success, int size) {
        this(success, false, size);
    }

    public CacheException(boolean success, boolean tooLarge, int size) {
        this.success = success;
        this.tooLarge = tooLarge;
        this.size = size;
    }
}
