// Stand-in for the Pangle SDK's own missing internals: a hook that fills in an event's JSON
// before it is reported (written from its implementers).
package com.bytedance.sdk.openadsdk.event.callback;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {
    void populate(JSONObject json) throws JSONException;
}
