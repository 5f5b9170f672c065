// Stand-in for the Pangle SDK's event-log stats counter update, a part of the SDK that this tree
// lacks; written from its callers: counts only when the client's state has stats on.
package com.bytedance.sdk.component.ei.log;

import com.bytedance.sdk.component.event.api.Client;

import java.util.concurrent.atomic.AtomicLong;

public class DispatchStats {
    public static void record(AtomicLong counter, int delta, Client client) {
        if (counter != null && client != null && client.getState() != null && client.getState().isStatsEnabled()) {
            counter.addAndGet(delta);
        }
    }
}
