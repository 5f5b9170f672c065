// Stand-in for the Pangle SDK's own missing internals: answers the host plugin's requests during a
// PluginCaller.call (written from its callers).
package com.bytedance.sdk.openadsdk.core.ad;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public interface PluginCallbackHandler {
    PluginValueSet handleEventRequest(int sourceNum, PluginRequest request);
}
