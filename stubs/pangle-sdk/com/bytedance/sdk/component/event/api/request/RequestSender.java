// Stand-in for the Pangle SDK event-log upload sender, a part of the SDK that this tree lacks;
// written from its callers.
package com.bytedance.sdk.component.event.api.request;

import com.bytedance.sdk.component.ei.dispatch3.SignResult;
import com.bytedance.sdk.component.event.api.DispatchEvent;

import org.json.JSONObject;

import java.util.List;

public interface RequestSender {
    SignResult sendEvents(List<DispatchEvent> events);

    SignResult sendJson(JSONObject payload);
}
