// Stand-in for the Pangle SDK's own missing internals (obfuscated name): opens one of the SDK's
// named key-value stores (core.component.reward.vf.vf.m opens its per-key ad cache); written from
// that caller. The store is the SDK's key-value store stand-in, which keeps nothing.
package com.bytedance.sdk.openadsdk.core.device2;

public final class mp {
    private mp() {
    }

    public static com.bytedance.sdk.component.qv.vf.s vf(String name) {
        return new com.bytedance.sdk.component.qv.vf.s();
    }
}
