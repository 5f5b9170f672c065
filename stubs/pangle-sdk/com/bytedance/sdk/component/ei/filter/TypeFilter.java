// Stand-in for one of the Pangle SDK's in-memory event-log stages (TypeFilter), a part of the SDK that this
// tree lacks; written from its caller QueueChain: a plain ChainStage.
package com.bytedance.sdk.component.ei.filter;

import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.impl.chain.filter.ChainStage;

import java.util.Queue;

public class TypeFilter extends ChainStage {
    public TypeFilter(IntRange2 quota, Queue<String> excluded, Client client) {
        super(quota, excluded, client);
    }
}
