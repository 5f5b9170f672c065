// Stand-in for the Pangle SDK's own missing internals: adds the ad's identifiers to an event's
// extra block (written from its caller, core.report.AdEventTracker).
package com.bytedance.sdk.openadsdk.tracker;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdParamsHelper {
    private AdParamsHelper() {
    }

    public static void appendAdParams(JSONObject extra, AdModel2 ad) throws JSONException {
        if (extra == null || ad == null) {
            return;
        }
        extra.putOpt("ad_id", ad.getAdId());
        extra.putOpt("req_id", ad.getReqId());
        extra.putOpt("log_extra", ad.getLogExtra());
    }
}
