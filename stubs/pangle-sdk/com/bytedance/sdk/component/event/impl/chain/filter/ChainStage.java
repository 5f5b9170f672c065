// Stand-in for the Pangle SDK's in-memory stage of the event log: it keeps the events it is given,
// up to its quota's max, and hands them out for upload (keys under upload excluded); a part of the
// SDK that this tree lacks, written from its callers (QueueChain).
package com.bytedance.sdk.component.event.impl.chain.filter;

import com.bytedance.sdk.component.ei.chain.RequestChannel;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class ChainStage {
    private final IntRange2 quota;
    private final Queue<String> excluded;
    protected final Client client;
    private final List<DispatchEvent> events = new ArrayList<>();

    public ChainStage(IntRange2 quota, Queue<String> excluded, Client client) {
        this.quota = quota;
        this.excluded = excluded;
        this.client = client;
    }

    public synchronized void addEvent(DispatchEvent event) {
        if (event == null) {
            return;
        }
        if (quota != null && events.size() >= quota.getMax()) {
            events.remove(0);
        }
        events.add(event);
    }

    public synchronized RequestChannel evict(int code, List<DispatchEvent> list, int type) {
        RequestChannel channel = new RequestChannel();
        if (code == 200 || code == -1 || code == -3) {
            events.removeAll(list);
        }
        channel.setSuccess(true);
        return channel;
    }

    public synchronized List<DispatchEvent> fetchEvents(int oper, DispatchEvent event, boolean deletion, List<String> exclude, String tag) {
        List<DispatchEvent> out = new ArrayList<>();
        for (DispatchEvent e : events) {
            String key = e.getKey();
            if ((exclude != null && exclude.contains(key)) || (excluded != null && excluded.contains(key))) {
                continue;
            }
            out.add(e);
        }
        return out;
    }

    /** True when the stage holds at least its quota's min of events (time to upload). */
    public synchronized boolean exists(int oper, String eventKey, DispatchEvent event) {
        int min = quota == null ? 1 : Math.max(1, quota.getMin());
        return events.size() >= min;
    }
}
