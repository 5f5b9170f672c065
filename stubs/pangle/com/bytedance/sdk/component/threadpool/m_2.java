// Stand-in for the Pangle SDK's own missing internals: its maker of scheduled thread pools
// (written from its caller, the playable timeout monitor d.s): a plain scheduled pool.
package com.bytedance.sdk.component.threadpool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class m_2 {
    private m_2() {
    }

    public static ScheduledExecutorService vf(int coreSize, ThreadFactory factory) {
        return Executors.newScheduledThreadPool(coreSize, factory);
    }
}
