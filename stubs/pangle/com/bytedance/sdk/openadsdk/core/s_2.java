// Stand-in for com.bytedance.sdk.openadsdk.core.s_2, com.bytedance.sdk.openadsdk.core.s (here s_2), the Pangle SDK's store holder (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.core;

public final class s_2 {
    private static final com.bytedance.sdk.component.qv.vf.s STORE = new com.bytedance.sdk.component.qv.vf.s();

    private s_2() {
    }

    public static com.bytedance.sdk.component.qv.vf.s vf() {
        return STORE;
    }
}
