// Stand-in for com.bytedance.sdk.openadsdk.kk.m.s.x, the Pangle SDK's dislike item (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.kk.m.s;

public class x {
}
