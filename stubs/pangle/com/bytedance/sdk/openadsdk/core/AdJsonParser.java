// Stand-in for the Pangle SDK's own missing internals: its parser of one ad's JSON (as a page or the
// ad server hands it) into the SDK's ad object (written from its callers). The SDK's field names are
// hidden strings here, so the stand-in keeps the ad's JSON as given and reads no field from it.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public final class AdJsonParser {
    private AdJsonParser() {
    }

    /** The ad of the given JSON; null for none. */
    public static AdModel2 parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdModel2 ad = new AdModel2();
        ad.setRawJson(json.toString());
        return ad;
    }
}
