// Stand-in for the Pangle SDK's direct sender of named event batches (by stored event ids) and
// actions, a part of the SDK that this tree lacks; written from its callers. There is no log
// server here: nothing is sent.
package com.bytedance.sdk.component.event.dispatch.direct;

import com.bytedance.sdk.component.event.api.Client;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class DirectSender {
    private final Client client;

    private DirectSender(Client client) {
        this.client = client;
    }

    public static DirectSender getInstance(Client client) {
        return new DirectSender(client);
    }

    public void sendBatch(String eventName, List<String> ids, boolean realTime, Map<String, String> headers, JSONObject extras) {
    }

    public void sendAction(String eventName) {
    }
}
