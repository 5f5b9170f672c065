// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.v.vf, the Pangle SDK's UGen click setting of an ad (its
// missing internals); written from its caller, the UGen render host core.ugeno.render.vf: no cache JSON.
package com.bytedance.sdk.openadsdk.core.ugeno.v;

import org.json.JSONObject;

public class vf {
    public JSONObject s() {
        return null;
    }
}
