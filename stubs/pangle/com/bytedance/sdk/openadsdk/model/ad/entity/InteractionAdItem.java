// Stand-in for the Pangle SDK's own missing internals: one loaded ad as a load listener receives it
// (written from its callers in core/mainthread): the ad it carries.
package com.bytedance.sdk.openadsdk.model.ad.entity;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public class InteractionAdItem {
    private final AdModel2 ad;

    public InteractionAdItem(AdModel2 ad) {
        this.ad = ad;
    }

    public AdModel2 getAd() {
        return ad;
    }
}
