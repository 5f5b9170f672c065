// Stand-in for the Pangle SDK's own missing internals: the bridge to the live-streaming SDK that
// live-room ads need (written from its callers). No live SDK is present in this host: it is never
// ready (state 0), no ad counts as a live ad, and requests answer status -1 ("not available")
// without calling back.
package com.bytedance.sdk.openadsdk.core.live;

import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.live.jsbridge.LiveCallback;

public final class LiveAdManager {
    /** Answered by a request the live SDK can't take. */
    public static final int STATUS_UNAVAILABLE = -1;

    private static final LiveAdManager INSTANCE = new LiveAdManager();
    private LiveAdManager() {
    }

    public static LiveAdManager getInstance() {
        return INSTANCE;
    }

    /** The live SDK's state: 2 once it is ready; 0 here. */
    public int getState() {
        return 0;
    }

    public boolean isLiveAd(AdModel ad) {
        return false;
    }

    /** Registers for the live SDK's readiness; status 1 when registered. */
    public int registerCallback(LiveCallback callback, boolean force) {
        return STATUS_UNAVAILABLE;
    }

    /** The status of a live room by its id; 1 when it can be shown. */
    /** Hands the live SDK the device-id provider's answer (DeviceIdManager); no live SDK is loaded. */
    public void register(com.bytedance.sdk.openadsdk.config.ConfigInfo info) {
    }

    public int getStatus(String liveId) {
        return STATUS_UNAVAILABLE;
    }

    /** Told the ad a page handed back (null when the page dropped it); no live SDK to pass it to. */
    public void onAdHandled(AdModel2 ad) {
    }

    /**
     * Opens the ad's live room; the low 8 bits of the answer are the live status (0 = opened),
     * the next 8 an error code. No live SDK here: status 1, error 0.
     */
    public int openLive(android.content.Context context, AdModel2 ad, java.util.Map<String, Object> params) {
        return 1;
    }

    /** Adds the live room's parameters to a request; no live SDK here, nothing to add. */
    public void fillLiveParams(android.view.View hostView, org.json.JSONObject liveInfo,
                               java.util.Map<String, Object> data, java.util.Map<String, Object> extras) {
    }

    // the settings cycle's calls (written from its callers): no live SDK, so no live info and
    // the status "unavailable"; initialize/refresh have nothing to start.
    public String getLiveInfo() {
        return null;
    }

    public int getLiveStatus(AdModel2 ad) {
        return STATUS_UNAVAILABLE;
    }

    public void initialize() {
    }

    public void refresh() {
    }

    /** The live SDK's kind (2: the one that plays in the page); none here. */
    public int getLiveType() {
        return 0;
    }

    /** How the live SDK plays a room (2: without disturbing the page); none here. */
    public int getPlayMode() {
        return 0;
    }

    /** (for live.bridge.DeepLinkHandler) the live SDK's open mode (1: rooms open by deep link); none here. */
    public int getMode() {
        return 0;
    }

    /** (for appdownload.AdClickController) hands a click to the live SDK: none here, not launched (0). */
    public int launch(AdModel2 ad, com.bytedance.sdk.openadsdk.params.LaunchParam param, String slotId) {
        return 0;
    }

    /** its name for openLive. */
    public int tryOpenLive(android.content.Context context, AdModel2 ad, java.util.Map<String, Object> params) {
        return openLive(context, ad, params);
    }
}
