// Stand-in for com.bytedance.sdk.openadsdk.core.qv_2, com.bytedance.sdk.openadsdk.core.qv (here qv_2), the Pangle SDK's shown-ad record (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing kept.
package com.bytedance.sdk.openadsdk.core;

public final class qv_2 {
    private static final qv_2 INSTANCE = new qv_2();

    public static qv_2 vf() {
        return INSTANCE;
    }

    public void m(String adKey) {
    }
}
