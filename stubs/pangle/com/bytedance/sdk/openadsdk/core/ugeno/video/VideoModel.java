// Stand-in for the Pangle SDK's own missing internals: an ad's video block as the ad carries it
// (written from its caller, the bridge's ad-result handler, which reads its JSON).
package com.bytedance.sdk.openadsdk.core.ugeno.video;

import org.json.JSONObject;

public class VideoModel {
    private final JSONObject json;

    public VideoModel(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
