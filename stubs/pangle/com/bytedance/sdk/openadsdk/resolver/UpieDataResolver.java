// Stand-in for the Pangle SDK's own missing internals: reads, for an image widget of a template, the
// animated-image source and its play options out of the ad (written from its caller, the UGen
// ImageComponent). The ad service behind this stand-in sends no such data: no source, no options.
package com.bytedance.sdk.openadsdk.resolver;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public final class UpieDataResolver {
    private UpieDataResolver() {
    }

    public static String resolveSource(AdModel2 adModel, JSONObject data) {
        return null;
    }

    public static JSONObject resolveOptions(AdModel2 adModel) {
        return null;
    }
}
