// Stand-in for the Pangle SDK's own missing internals: the fetch of a UGen page template's data for the render
// host core.ugeno.render.vf (written from that caller): no template server, the callback is told none.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import org.json.JSONObject;

public final class cy {
    private cy() {
    }

    public interface vf {
        void vf(JSONObject data);
    }

    public static void vf(com.bytedance.sdk.openadsdk.core.ugeno.x.vf templateInfo, vf callback) {
        if (callback != null) {
            callback.vf(null);
        }
    }
}
