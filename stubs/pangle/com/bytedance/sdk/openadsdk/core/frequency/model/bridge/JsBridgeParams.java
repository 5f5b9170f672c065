// Stand-in for the Pangle SDK's own missing internals: a cached download's parameters with the ad they
// belong to (written from core.fc.download.DownloadAdHelper): the ad read by core.AdModelParser.
package com.bytedance.sdk.openadsdk.core.frequency.model.bridge;

import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public class JsBridgeParams {
    public AdModel2 model;

    public static JsBridgeParams parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        JsBridgeParams params = new JsBridgeParams();
        params.model = AdModelParser.parse(json);
        return params;
    }
}
