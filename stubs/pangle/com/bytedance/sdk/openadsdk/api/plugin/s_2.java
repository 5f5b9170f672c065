// Stand-in for com.bytedance.sdk.openadsdk.api.plugin.s (here s_2), the Pangle SDK's storage folders under
// their obfuscated name (its missing internals); written from its caller, the reward ad cache
// core.component.reward.vf.vf.s, which takes m's folder unless it is missing: m the app's external cache
// folder (null when there is none), s its internal cache folder.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class s_2 {
    private s_2() {
    }

    public static File m(Context context) {
        return context == null ? null : context.getExternalCacheDir();
    }

    public static File s(Context context) {
        return context == null ? null : context.getCacheDir();
    }
}
