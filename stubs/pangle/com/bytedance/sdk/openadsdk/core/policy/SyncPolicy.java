// Stand-in for the Pangle SDK's own missing internals: whether the remote config's sync may report and
// save (written from its callers: both allowed).
package com.bytedance.sdk.openadsdk.core.policy;

public final class SyncPolicy {
    private SyncPolicy() {
    }

    public static boolean isReportDisabled() {
        return false;
    }

    public static boolean isSaveDisabled() {
        return false;
    }
}
