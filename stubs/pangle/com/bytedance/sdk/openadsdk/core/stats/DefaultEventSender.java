// Stand-in for the Pangle SDK's own missing internals: the event-log sender the stats component
// creates by default from the settings' event block (ComponentConfigProvider.createEventSender).
// Sends nothing; the settings' block is only kept.
package com.bytedance.sdk.openadsdk.core.stats;

import com.bytedance.sdk.component.eventlog.api.model.EventSender;

import org.json.JSONObject;

public class DefaultEventSender implements EventSender {
    private final JSONObject eventConfig;

    public DefaultEventSender(JSONObject eventConfig) {
        this.eventConfig = eventConfig;
    }
}
