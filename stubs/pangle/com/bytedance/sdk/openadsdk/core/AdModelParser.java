// Stand-in for the Pangle SDK's own missing internals: turns an ad's JSON (a served or cached ad
// response) into the ad object (written from its callers: the ad keeps its JSON as it came, which
// its toJson() gives back; the ad service behind this stand-in sends no fields to read out).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public final class AdModelParser {
    private AdModelParser() {
    }

    public static AdModel2 parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdModel2 ad = new AdModel2();
        ad.setRawJson(json.toString());
        return ad;
    }
}
