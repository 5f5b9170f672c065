// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// wraps a download callback for the host: no host here, nothing wrapped.
package com.bytedance.sdk.openadsdk.kk.m;

public final class qv {
    private qv() {
    }

    public static Object vf(com.bytedance.sdk.openadsdk.core.fc.vf.qv callback) {
        return null;
    }

    public static Object vf(com.bytedance.sdk.openadsdk.core.fc.vf.s callback) {
        return null;
    }
}
