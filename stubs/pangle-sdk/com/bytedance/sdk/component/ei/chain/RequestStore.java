// Stand-in for the Pangle SDK's event-log store step (the chain CacheChain -> QueueChain/StrategyChain
// implements it), a part of the SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.ei.chain;

import com.bytedance.sdk.component.event.api.DispatchEvent;

import java.util.List;

public interface RequestStore {
    void store(DispatchEvent event);

    RequestChannel evict(int code, List<DispatchEvent> events, int type);

    List<DispatchEvent> fetchExcluding(int oper, DispatchEvent event, boolean deletion, List<String> excludedKeys);

    boolean exists(int oper, String eventKey, DispatchEvent event);

    List<DispatchEvent> fetch(int oper, DispatchEvent event, boolean deletion, String eventKey);
}
