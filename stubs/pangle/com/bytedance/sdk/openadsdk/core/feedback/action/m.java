// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// the controller that opens an ad's app page in a market app: no market here, it never opens.
package com.bytedance.sdk.openadsdk.core.feedback.action;

import android.content.Context;

public class m {
    public m(Context context, com.bytedance.sdk.openadsdk.core.config.yr ad) {
    }

    public void vf(com.bytedance.sdk.openadsdk.core.fc.m.m.cy strategy) {
    }

    public boolean qv(boolean force) {
        return false;
    }

    public void vf(String tag, com.bytedance.sdk.openadsdk.core.fc.m.vf.s callback) {
    }
}
