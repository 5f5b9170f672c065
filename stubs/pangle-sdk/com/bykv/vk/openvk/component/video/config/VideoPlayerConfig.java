/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the player's settings block that the SDK's settings hand on; kept as given. */
package com.bykv.vk.openvk.component.video.config;

import org.json.JSONObject;

public final class VideoPlayerConfig {
    private static volatile JSONObject config;

    private VideoPlayerConfig() {
    }

    public static void update(JSONObject json) {
        config = json;
    }
}
