// Stand-in for the Pangle SDK's own missing internals: the listener of an interactive ad's state
// (written from its caller, core.tracking.InteractionReporter): reset, the current state, state
// changes and the display's success or failure.
package com.bytedance.sdk.openadsdk.interaction.api.event.callback;

import org.json.JSONObject;

public interface InteractionCallback {
    void onReset();

    JSONObject getStatus();

    void onStatusChanged(JSONObject data);

    void onSuccess(JSONObject data);

    void onFailure(JSONObject data);
}
