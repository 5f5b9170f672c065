// Stand-in for com.bytedance.sdk.openadsdk.core.vendor.vf_2, com.bytedance.sdk.openadsdk.core.vendor.vf (here vf_2), the Pangle SDK's device vendor info (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): none.
package com.bytedance.sdk.openadsdk.core.vendor;

public final class vf_2 {
    private static final vf_2 INSTANCE = new vf_2();

    public static vf_2 vf() {
        return INSTANCE;
    }

    public String x() {
        return null;
    }
}
