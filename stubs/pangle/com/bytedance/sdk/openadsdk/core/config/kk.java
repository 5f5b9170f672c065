// Stand-in for com.bytedance.sdk.openadsdk.core.config.kk, an ad's material source in the Pangle SDK (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.core.config;

public class kk {
    public String s() {
        return "";
    }

    // (for core.fc.m.s.s) the open type and track URL: none
    public int cy() {
        return 0;
    }

    public String qv() {
        return null;
    }
}
