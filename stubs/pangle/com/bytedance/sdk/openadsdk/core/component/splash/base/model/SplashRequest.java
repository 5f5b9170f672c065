// Stand-in for the Pangle SDK's own missing internals: one splash load request as the splash
// load controller, fetcher and cache manager read it (written from their callers: the slot, its
// event trace, the request id and scene; the load info/extra that a cache result hands on).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.config.AdEventTrace;

public class SplashRequest {
    private final AdSlot2 adSlot;
    private final AdEventTrace eventTrace;
    private final String requestId;
    private final int scene;
    private Object loadInfo;
    private Object loadExtra;

    public SplashRequest(AdSlot2 adSlot, AdEventTrace eventTrace, String requestId, int scene) {
        this.adSlot = adSlot;
        this.eventTrace = eventTrace;
        this.requestId = requestId;
        this.scene = scene;
    }

    public AdSlot2 getAdSlot() { return adSlot; }
    public AdEventTrace getEventTrace() { return eventTrace; }
    /** The trace a follow-up cache load of the slot starts from. */
    public AdEventTrace getLoadParams() { return eventTrace; }
    public String getRequestId() { return requestId; }
    public int getScene() { return scene; }
    public String getSlotId() { return adSlot == null ? null : adSlot.getSlotId(); }
    public void setLoadInfo(Object loadInfo) { this.loadInfo = loadInfo; }
    public void setLoadExtra(Object loadExtra) { this.loadExtra = loadExtra; }
}
