// Stand-in for the Pangle SDK's own missing internals (obfuscated name): the SDK's network holder as the reward video
// preloader (core.component.reward.vf.vf.vf) reaches it: NetworkManager (its client by s(), the
// client's resumable download by qv()).
package com.bytedance.sdk.openadsdk.core.if_;

import com.bytedance.sdk.openadsdk.core.network.NetworkManager;

public final class cy {
    private cy() {
    }

    public static NetworkManager vf() {
        return NetworkManager.getInstance();
    }
}
