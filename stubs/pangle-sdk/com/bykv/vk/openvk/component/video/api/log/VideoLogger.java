/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.openvk.component.video.api.log;

import android.util.Log;

/** The video log: the parts joined by spaces. */
public final class VideoLogger {
    private VideoLogger() {
    }

    public static void log(Object... parts) {
        if (Log.isLoggable("video", Log.DEBUG)) {
            StringBuilder sb = new StringBuilder();
            for (Object p : parts) {
                sb.append(p).append(' ');
            }
            Log.d("video", sb.toString());
        }
    }
}
