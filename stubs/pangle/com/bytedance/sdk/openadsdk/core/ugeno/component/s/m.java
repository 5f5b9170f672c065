// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.s.m, one item of the Pangle SDK's UGen list
// (its missing internals); written from its caller, the UGen render host core.ugeno.render.vf: its kind and data.
package com.bytedance.sdk.openadsdk.core.ugeno.component.s;

import org.json.JSONObject;

public class m {
    private int type;
    private JSONObject data;

    public void vf(int type) {
        this.type = type;
    }

    public void vf(JSONObject data) {
        this.data = data;
    }
}
