// Stand-in for com.bytedance.sdk.openadsdk.core.config.ff, an ad's cache info in the Pangle SDK (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.core.config;

public class ff {
    public String vf() {
        return null;
    }

    public String s() {
        return null;
    }
}
