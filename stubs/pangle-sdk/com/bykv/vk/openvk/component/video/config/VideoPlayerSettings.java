/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the player's settings read back from the stored settings; kept as given. */
package com.bykv.vk.openvk.component.video.config;

import org.json.JSONObject;

public final class VideoPlayerSettings {
    private static volatile JSONObject settings;

    private VideoPlayerSettings() {
    }

    public static void update(JSONObject json) {
        settings = json;
    }
}
