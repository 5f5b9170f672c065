// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// the host's listener registered under a key: none registered.
package com.bytedance.sdk.openadsdk.core;

public final class ia_2 {
    private ia_2() {
    }

    public static <T> T vf(String key, Class<T> type) {
        return null;
    }

    /** (for core.live.vf.x) keeps a value under a key: nothing kept. */
    public static <T> void vf(String key, T value, Class<T> type) {
    }
}
