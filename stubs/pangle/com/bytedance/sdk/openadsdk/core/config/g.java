// Stand-in for com.bytedance.sdk.openadsdk.core.config.g, the Pangle SDK's cache info of an ad's click setting
// (its missing internals); written from its caller, the UGen render host core.ugeno.render.vf: none is read.
package com.bytedance.sdk.openadsdk.core.config;

import org.json.JSONObject;

public class g {
    public static g vf(JSONObject json) {
        return null;
    }

    public int m() {
        return 0;
    }
}
