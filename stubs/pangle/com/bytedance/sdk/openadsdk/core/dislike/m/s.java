// Stand-in for com.bytedance.sdk.openadsdk.core.dislike.m.s, the Pangle SDK's dislike group of an ad (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.core.dislike.m;

public class s {
    public String m() {
        return null;
    }
}
