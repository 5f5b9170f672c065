// Stand-in for the Pangle SDK's own missing internals: an ad as a download event's extra block
// carries it (written from its caller core.fc.download.AdEventHelper): the ad read by the SDK's
// ad parser (core.AdModelParser), with the event's tag and label.
package com.bytedance.sdk.openadsdk.core.event.jsbridge.model;

import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public class JsBridgeModel {
    public AdModel2 model;
    public String eventTag;
    public String label;

    public static JsBridgeModel parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        JsBridgeModel result = new JsBridgeModel();
        result.model = AdModelParser.parse(json);
        return result;
    }

    public void setEventTag(String eventTag) { this.eventTag = eventTag; }
    public void setLabel(String label) { this.label = label; }
}
