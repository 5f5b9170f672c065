// Stand-in for the Pangle SDK's own missing internals: the fetcher of a UGen page template from the SDK's
// template server (written from its caller, the page host core.ugeno.ei.vf): there is no template server,
// so the fetch fails at once.
package com.bytedance.sdk.openadsdk.core.if_;

import org.json.JSONObject;

public final class s {
    private s() {
    }

    /** Told the fetched template, or that none came. */
    public interface s_2 {
        void vf(JSONObject template);

        void vf();
    }

    public static void vf(com.bytedance.sdk.openadsdk.core.ugeno.x.vf templateInfo, s_2 callback) {
        if (callback != null) {
            callback.vf();
        }
    }
}
