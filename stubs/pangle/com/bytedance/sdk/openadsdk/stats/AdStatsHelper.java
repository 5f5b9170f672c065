// Stand-in for the Pangle SDK's own missing internals: adds an ad's play stats to a reward event's
// JSON before it is reported (written from its caller, RewardTrackingHelper). The stand-in's ads
// carry no stats, so nothing is added.
package com.bytedance.sdk.openadsdk.stats;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public final class AdStatsHelper {
    private AdStatsHelper() {
    }

    public static void appendAdStats(JSONObject json, AdModel2 ad) {
    }
}
