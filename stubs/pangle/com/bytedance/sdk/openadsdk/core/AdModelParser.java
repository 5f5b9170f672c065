// Stand-in for the Pangle SDK's own missing internals: turns an ad's JSON (a served or cached ad
// response) into the ad object (written from its callers: the ad keeps its JSON as it came, which
// its toJson() gives back). Of the fields, the stand-in reads the ad's id ("ad_id") and its images'
// links ("images": [{"url": ...}]), its placement tag ("rit") and expiry in epoch seconds
// ("expire_time"), as the local ad server of a test sends them; a video ad's block ("video", read by
// the SDK's own VideoPlayInfo) and its player type ("player_type").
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
        ad.setAdId(json.optString("ad_id", null));
        ad.setRit(json.optString("rit", null));
        ad.setExpireSeconds(json.optLong("expire_time", 0L));
        org.json.JSONArray images = json.optJSONArray("images");
        if (images != null) {
            java.util.List<com.bytedance.sdk.openadsdk.core.config.AdExtraItem> items = new java.util.ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                JSONObject image = images.optJSONObject(i);
                if (image != null) {
                    items.add(new com.bytedance.sdk.openadsdk.core.config.AdExtraItem(image.optString("url")));
                }
            }
            ad.setImages(items);
        }
        JSONObject video = json.optJSONObject("video");
        if (video != null) {
            ad.setVideoPlayInfo(new com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo(video));
        }
        ad.setPlayerType(json.optInt("player_type"));
        return ad;
    }

    /** (for appdownload.AdLandingRouter) an app block from landing data: no field of it is read here (empty). */
    public static com.bytedance.sdk.openadsdk.core.config.AdMaterial parseMaterial(JSONObject json) {
        return new com.bytedance.sdk.openadsdk.core.config.AdMaterial();
    }

    /** (for download.DownloadManager2) its name for parse. */
    public static AdModel2 fromJson(JSONObject json) {
        return parse(json);
    }
}
