// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.uv (under the name its caller imports, uv_2): the
// Pangle SDK's store of UGen page templates by name and version (its missing internals); written from its
// caller, the page host core.ugeno.ei.vf: no template is stored.
package com.bytedance.sdk.openadsdk.core.ugeno;

import org.json.JSONObject;

public final class uv_2 {
    private static final uv_2 INSTANCE = new uv_2();

    public static uv_2 vf() {
        return INSTANCE;
    }

    public JSONObject vf(String name, String version) {
        return null;
    }
}
