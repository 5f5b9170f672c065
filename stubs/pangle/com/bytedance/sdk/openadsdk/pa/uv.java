// Stand-in for com.bytedance.sdk.openadsdk.pa.uv, the Pangle SDK's report task dispatch (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): the SDK's pool.
package com.bytedance.sdk.openadsdk.pa;

public final class uv {
    private uv() {
    }

    public static void vf(Runnable task) {
        com.bytedance.sdk.component.threadpool.ThreadPool.execute(task);
    }
}
