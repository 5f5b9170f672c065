/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried loader, dexopt, native-lib, zip and resource code calls; written from those callers. */
package com.bytedance.pangle.events;

import org.json.JSONObject;

/** Hears the plugin runtime's events. */
public interface EventListener2 {
    void onEvent(String eventName, JSONObject category, JSONObject metric, JSONObject extra);
}
