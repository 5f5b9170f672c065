// Stand-in for the Pangle live-ad plugin's event listener (com.bytedance.sdk.openadsdk.live.event.api):
// takes the live page's events by code with their parameters (written from its callers).
package com.bytedance.sdk.openadsdk.live.event.api;

import java.util.Map;

public interface LiveEventListener {
    void onEvent(int code, Map<String, Object> params);
}
