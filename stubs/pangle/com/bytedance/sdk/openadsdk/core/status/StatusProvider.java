// Stand-in for the Pangle SDK's own missing internals: the SDK's run status that its reports carry
// (written from its callers: 1 once the stand-in service was started, else 0).
package com.bytedance.sdk.openadsdk.core.status;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class StatusProvider {
    private StatusProvider() {
    }

    public static int getStatus() {
        return TTAdSdk.isInitSuccess() ? 1 : 0;
    }
}
