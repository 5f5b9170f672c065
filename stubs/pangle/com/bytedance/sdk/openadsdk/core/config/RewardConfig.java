// Stand-in for the Pangle SDK's own missing internals: a live-room ad's reward block (room, request
// and anchor ids) that AdMetricsHelper reports with a live ad. The stand-in's ads are no live ads.
package com.bytedance.sdk.openadsdk.core.config;

public class RewardConfig {
    private String roomId;
    private String requestId;
    private String anchorId;

    public String getRoomId() {
        return roomId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    // (for clickhandler.DeepLinkHandler) the ids a deep link carries for a reward ad; none.
    public String getCreativeId() {
        return null;
    }

    public String getOrderInfo() {
        return null;
    }
}
