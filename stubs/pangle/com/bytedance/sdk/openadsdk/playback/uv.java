// Stand-in for com.bytedance.sdk.openadsdk.playback.uv, the Pangle SDK's task dispatch under its
// obfuscated name (written from its callers, the ad cache strategies): tasks run on the SDK's pool.
package com.bytedance.sdk.openadsdk.playback;

import com.bytedance.sdk.component.threadpool.ThreadPool;

public final class uv {
    private uv() {
    }

    public static void qv(Runnable task) {
        ThreadPool.execute(task);
    }

    public static void vf(Runnable task) {
        ThreadPool.execute(task);
    }
}
