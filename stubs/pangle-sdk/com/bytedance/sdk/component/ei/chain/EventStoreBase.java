// Stand-in for the Pangle SDK's base of the event-log database stores (what each store answers),
// a part of the SDK that this tree lacks; written from its callers (EventCache and its stores).
package com.bytedance.sdk.component.ei.chain;

import com.bytedance.sdk.component.event.api.DispatchEvent;

import java.util.List;

public abstract class EventStoreBase {
    public abstract boolean isValid(DispatchEvent event);

    public abstract String delete(List<DispatchEvent> events);

    public abstract List<DispatchEvent> queryEvents(String where, int limit, boolean doTrim);

    public abstract List<DispatchEvent> queryEventsByType(int count, String where, int limit, boolean doTrim);
}
