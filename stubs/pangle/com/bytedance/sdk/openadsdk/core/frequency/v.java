// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// runs a task for an ad (here: at once) and the host's download settings (none).
package com.bytedance.sdk.openadsdk.core.frequency;

import org.json.JSONObject;

public final class v {
    private v() {
    }

    public static void vf(Runnable task, com.bytedance.sdk.openadsdk.core.config.yr ad) {
        if (task != null) {
            task.run();
        }
    }

    public static JSONObject s() {
        return new JSONObject();
    }
}
