// Stand-in for the Pangle SDK's query side of an event-log store, a part of the SDK that this tree
// lacks; written from its implementation EventCache and its callers.
package com.bytedance.sdk.component.cache.store;

import com.bytedance.sdk.component.event.api.DispatchEvent;

import java.util.List;

public interface EventQueryable {
    List<DispatchEvent> queryEvents(int channel, DispatchEvent event, boolean includeBuffered, List<String> excludeIds, String typeFilter);

    boolean isQuotaReached(int channel, String reason, DispatchEvent sample);

    boolean hasPendingEvents(String filter);
}
