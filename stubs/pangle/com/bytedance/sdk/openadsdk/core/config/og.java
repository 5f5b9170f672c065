// Stand-in for com.bytedance.sdk.openadsdk.core.config.og, an ad's tracking info in the Pangle SDK (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.core.config;

public class og {
    public String cy() {
        return null;
    }
}
