// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// the ad's app info (title, config, icon): none.
package com.bytedance.sdk.openadsdk.core.config;

public class cy {
    public String s() {
        return null;
    }

    public String m() {
        return null;
    }

    public String qv() {
        return null;
    }
}
