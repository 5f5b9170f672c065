// Stand-in for com.bytedance.sdk.openadsdk.pa.m, the Pangle SDK's device storage helper under its obfuscated
// name (its missing internals); written from its caller, the reward ad cache core.component.reward.vf.vf.s,
// which reads it beside Environment.isExternalStorageRemovable: the external storage's state.
package com.bytedance.sdk.openadsdk.pa;

import android.os.Environment;

public final class m {
    private m() {
    }

    public static String vf() {
        return Environment.getExternalStorageState();
    }
}
