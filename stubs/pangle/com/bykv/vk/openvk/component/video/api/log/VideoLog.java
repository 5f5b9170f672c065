// Stand-in for the Pangle video player SDK's logger switch (com.bykv.vk.openvk.component.video.api.log),
// written from its caller: debug output on or off.
package com.bykv.vk.openvk.component.video.api.log;

public final class VideoLog {
    private static volatile boolean debug;

    private VideoLog() {
    }

    public static void openDebugMode() {
        debug = true;
    }
}
