// Stand-in for com.bytedance.sdk.openadsdk.core.config.ym, an ad's live-room info in the Pangle SDK (its
// missing internals; written from its caller core.live.vf.x): none.
package com.bytedance.sdk.openadsdk.core.config;

import org.json.JSONArray;

public class ym {
    public String s() {
        return null;
    }

    public String uv() {
        return null;
    }

    public JSONArray ei() {
        return null;
    }
}
