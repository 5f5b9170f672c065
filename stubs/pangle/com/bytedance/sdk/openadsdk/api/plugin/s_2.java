// Stand-in for com.bytedance.sdk.openadsdk.api.plugin.s (here s_2), the Pangle SDK's storage folders under
// their obfuscated name (its missing internals); written from its caller, the reward ad cache
// core.component.reward.vf.vf.s, which takes m's folder unless it is missing: m the SDK's external cache
// folder, s its internal one. The SDK's own folders can't be had: neither is there (null), so the cache
// clears no files.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class s_2 {
    private s_2() {
    }

    public static File m(Context context) {
        return null;
    }

    public static File s(Context context) {
        return null;
    }
}
