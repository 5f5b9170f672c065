// Stand-in for the Pangle SDK's own missing internals: what the video preload hands the host
// plugin as context and the per-video results it keeps for later reports (written from
// VideoPlayController and VideoEventReporter). No plugin takes it here: the context is empty and
// no result is kept.
package com.bytedance.sdk.openadsdk.core.ad;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public class AdReportCollector {
    public JSONObject collectAdInfo(VideoPlayback videoPlayback) {
        return new JSONObject();
    }

    public static void cacheInfo(VideoPlayback videoPlayback, JSONObject info, int da, int status) {
    }

    public static void updateCachedShown(long duration, AdModel2 adModel, VideoPlayback videoPlayback) {
    }

    public static void updateCachedResult(int state, long position, AdModel2 adModel, VideoPlayback videoPlayback) {
    }
}
