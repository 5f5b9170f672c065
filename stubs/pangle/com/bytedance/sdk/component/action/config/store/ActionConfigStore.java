// Stand-in for the Pangle SDK's own missing internals: the store of the action configs that a
// rendered reward template carries (the SDK's action module); written from its caller DialogMode.
// The configs are kept; no action module runs them here.
package com.bytedance.sdk.component.action.config.store;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionConfigStore {
    private static final List<JSONObject> CONFIGS = new CopyOnWriteArrayList<>();

    private ActionConfigStore() {
    }

    public static void register(JSONObject config) {
        if (config != null) {
            CONFIGS.add(config);
        }
    }
}
