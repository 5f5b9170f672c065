// Stand-in for the Pangle video component's missing API (com.bykv.vk.openvk.component.video.api):
// the played video's description that the video-event payloads copy into their reports
// (written from its callers: its JSON and three values).
package com.bykv.vk.openvk.component.video.api.m;

import org.json.JSONObject;

public class qv {
    private final JSONObject json;
    private final String id;
    private final int width;
    private final int height;

    public qv(JSONObject json, String id, int width, int height) {
        this.json = json == null ? new JSONObject() : json;
        this.id = id;
        this.width = width;
        this.height = height;
    }

    /** The video's other fields. */
    public JSONObject vf() {
        return json;
    }

    public String s() {
        return id;
    }

    public int m() {
        return width;
    }

    public int qv() {
        return height;
    }
}
