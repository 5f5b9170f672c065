// Stand-in for the Pangle SDK's own missing internals: the byte helper that the page cache cuts its
// read buffer with (written from webcache.WebResourceCache): the first bytes up to the size given.
package com.bytedance.sdk.openadsdk.playback;

import java.util.Arrays;

public final class PlaybackUtils {
    private PlaybackUtils() {
    }

    public static byte[] truncate(byte[] data, int size) {
        if (data == null || size < 0) {
            return null;
        }
        return data.length <= size ? data : Arrays.copyOf(data, size);
    }
}
