/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and the SDK's tracking components (core.ugeno.tracking) call; written from those callers.
 * The template's host as a widget's components read it: the host's data, parameters and extras (none unless the host gives them). */
package com.bytedance.adsdk.ugeno.animation;

import org.json.JSONObject;

import java.util.Map;

public interface EventListenerHost {
    default JSONObject getData() {
        return null;
    }

    default Map<String, Object> getParams() {
        return null;
    }

    default Map<String, Object> getExtraMap() {
        return null;
    }
}
