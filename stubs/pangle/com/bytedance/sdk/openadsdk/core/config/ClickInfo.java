// Stand-in for the Pangle SDK's own missing internals: the info of a click on an interactive ad's
// component (written from its reader, ugeno's InteractUtils): where the touch was and the
// component's data.
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.adexpress.InteractionInfo;

import org.json.JSONObject;

public class ClickInfo extends InteractionInfo {
    public float touchX;
    public float touchY;
    private JSONObject jsonData;

    public JSONObject getJsonData() {
        return jsonData;
    }
}
