// Stand-in for the Pangle SDK's own missing internals: the host plugin's service that the SDK hands
// its events and collected data to (written from its callers, which look it up through AutoService;
// no host registers one here, so the callers skip it).
package com.bytedance.sdk.openadsdk.core.ad;

import com.bytedance.sdk.component.ei.response.ResponseData;

import org.json.JSONObject;

public interface PluginCaller {
    boolean isReady();

    void prepare();

    void call(String name, JSONObject data, PluginCallbackHandler handler);

    void onEvent(String name, ResponseData data);

    /** Starts the plugin with the function it answers the SDK through. */
    default void init(android.content.Context context, java.util.function.Function<android.util.SparseArray<Object>, Object> callback) {
    }
}
