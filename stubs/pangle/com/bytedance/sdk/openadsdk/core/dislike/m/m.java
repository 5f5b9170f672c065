// Stand-in for com.bytedance.sdk.openadsdk.core.dislike.m.m, the Pangle SDK's dislike item with its kind and reason (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.core.dislike.m;

public class m extends com.bytedance.sdk.openadsdk.kk.m.s.x {
    private String kind;
    private String reason;

    public void vf(String kind) {
        this.kind = kind;
    }

    public void s(String reason) {
        this.reason = reason;
    }
}
