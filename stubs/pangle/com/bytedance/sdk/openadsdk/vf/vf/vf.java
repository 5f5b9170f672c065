// Stand-in for com.bytedance.sdk.openadsdk.vf.vf.vf, the Pangle SDK's event log sink (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): none set.
package com.bytedance.sdk.openadsdk.vf.vf;

public abstract class vf {
    public static vf vf() {
        return null;
    }

    public abstract void s(String message);
}
