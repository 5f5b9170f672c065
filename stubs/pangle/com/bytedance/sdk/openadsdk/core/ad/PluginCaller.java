// Stand-in for the Pangle SDK's own missing internals: the host plugin's service that the SDK hands
// its events and collected data to (written from its callers, which look it up through AutoService;
// no host registers one here, so the callers skip it).
package com.bytedance.sdk.openadsdk.core.ad;

import com.bytedance.sdk.component.ei.response.ResponseData;

import org.json.JSONObject;

public interface PluginCaller {
    boolean isReady();

    default void prepare() {
    }

    default void call(String name, JSONObject data, PluginCallbackHandler handler) {
    }

    default void onEvent(String name, ResponseData data) {
    }

    /** Starts the plugin with the function it answers the SDK through. */
    default void init(android.content.Context context, java.util.function.Function<android.util.SparseArray<Object>, Object> callback) {
    }

    // (for core.ad.PitayaPluginAdapter) the host plugin's other calls: whether it can run here,
    // an event callback, a value read, an event sent
    default boolean isSupported() {
        return false;
    }

    default void registerCallback(String eventName, com.bytedance.sdk.component.event.api.DispatchEvent callback) {
    }

    default void getValue(String key, java.util.function.Function<android.util.SparseArray<Object>, Object> getter) {
    }

    default void sendEvent(String eventName, JSONObject eventLog, java.util.function.Function<android.util.SparseArray<Object>, Object> callback) {
    }
}
