// Stand-in for com.bytedance.sdk.openadsdk.core.if__2, com.bytedance.sdk.openadsdk.core.if (here if__2), the Pangle SDK's context and service holder (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): the app context that TTAppContextHolder holds, no timing report, dislike reports dropped.
package com.bytedance.sdk.openadsdk.core;

public final class if__2 {
    private static final Settings SETTINGS = new Settings();
    private static final DislikeSender DISLIKE = new DislikeSender();

    private if__2() {
    }

    public static android.content.Context getContext() {
        return com.bytedance.sdk.openadsdk.TTAppContextHolder.getContext();
    }

    public static Settings s() {
        return SETTINGS;
    }

    public static DislikeSender vf() {
        return DISLIKE;
    }

    public static final class Settings {
        // (for core.fc.m.s.s) the full-screen notice setting: off
        public int zh() {
            return 0;
        }

        /** Whether timing events are reported: no. */
        public boolean db() {
            return false;
        }

        /** (reward ad cache core.component.reward.vf.vf.s) how long a slot's cached ad JSON is held back after one was handed out: none. */
        public long m(String codeId) {
            return 0L;
        }
    }

    public static final class DislikeSender {
        public void vf(com.bytedance.sdk.openadsdk.core.dislike.m.s group,
                       java.util.List<com.bytedance.sdk.openadsdk.kk.m.s.x> items) {
        }
    }
}
