// Stand-in for the Pangle SDK's own missing internals: answers the host plugin's requests during a
// PluginCaller.call (written from its callers), and is the Function the SDK hands the host plugin
// (core.ad.PitayaPluginAdapter): a call it doesn't take and a result it isn't told of answer none.
package com.bytedance.sdk.openadsdk.core.ad;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.dispatch.ValueFunction;

public abstract class PluginCallbackHandler extends ValueFunction {
    public PluginValueSet handleEventRequest(int sourceNum, PluginRequest request) {
        return null;
    }

    @Override
    public <T> T applyFunction(int functionId, PluginValueSet params, Class<T> type) {
        return null;
    }

    public PluginValueSet onResult(int eventId, PluginResult result) {
        return null;
    }
}
