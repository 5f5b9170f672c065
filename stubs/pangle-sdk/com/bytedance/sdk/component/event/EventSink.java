// Stand-in for the Pangle SDK's tracking-URL sender interface, a part of the SDK that this tree
// lacks; written from its implementation EventSender.
package com.bytedance.sdk.component.event;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public interface EventSink {
    void sendEvents(String serviceId, List<String> urlList, boolean mustCache, Map<String, String> headers, JSONObject extras);

    void sendStoredEvents(String serviceId);
}
