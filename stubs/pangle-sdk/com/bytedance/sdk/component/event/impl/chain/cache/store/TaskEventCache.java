// Stand-in for one of the Pangle SDK's event-log database stores (TaskEventCache), a part of the SDK that this
// tree lacks; written from its caller StrategyChain: a plain EventStore.
package com.bytedance.sdk.component.event.impl.chain.cache.store;

import android.content.Context;

import com.bytedance.sdk.component.cache.store.EventStore;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.event.api.Client;

public class TaskEventCache extends EventStore {
    public TaskEventCache(Context context, IntRange2 quota, Client client) {
        super(context, quota, client);
    }
}
