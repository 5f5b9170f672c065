// Stand-in for the Pangle SDK event-log dispatcher of one client key, a part of the SDK that this
// tree lacks; written from its callers (ComponentDispatcher implements it).
package com.bytedance.sdk.component.event.api;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public interface EventDispatcher {
    Client getAdapter();

    ClientState getSettings();

    EventSender getRequestHelper();

    void setEventProvider(EventProvider eventProvider);

    void setEnabled(boolean enabled);

    void flush();

    void cancel();

    void submitEvent(DispatchEvent event);

    void sendBatch(String eventName, List<String> ids, boolean realTime, Map<String, String> headers, JSONObject extras);

    void sendAction(String eventName);
}
