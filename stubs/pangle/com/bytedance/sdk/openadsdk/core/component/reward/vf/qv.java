// Stand-in for com.bytedance.sdk.openadsdk.core.component.reward.vf.qv, the Pangle SDK's store of preloaded
// rewarded (and full-screen) ads under its obfuscated name (its missing internals); written from its caller,
// the reward ad cache core.component.reward.vf.vf.s: nothing is preloaded, no ad is found for a slot.
package com.bytedance.sdk.openadsdk.core.component.reward.vf;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class qv {
    private static final qv INSTANCE = new qv();

    private qv() {
    }

    public static qv vf(boolean reward, boolean second) {
        return INSTANCE;
    }

    public yr vf(String codeId, long time) {
        return null;
    }
}
