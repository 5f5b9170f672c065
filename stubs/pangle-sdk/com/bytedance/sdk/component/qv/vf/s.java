// Stand-in for com.bytedance.sdk.component.qv.vf.s, the Pangle SDK's key-value store (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing kept.
package com.bytedance.sdk.component.qv.vf;

public class s {
    public void vf(String key, long value) {
    }

    public void vf(String key, String value) {
    }

    /** (for the reward ad cache's per-key store core.component.reward.vf.vf.m) a stored text: none kept, the default. */
    public String s(String key, String defaultValue) {
        return defaultValue;
    }
}
