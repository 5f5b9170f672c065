// Stand-in for the Pangle SDK's own missing internals: the helper that adds an ad's own block to an
// event's JSON before the event log sends it (EventReporter). The stand-in's ads carry no such
// block, so nothing is added.
package com.bytedance.sdk.openadsdk.common;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public class AdJsonHelper {
    public static void appendAdInfo(JSONObject json, AdModel2 model) {
    }
}
