// Stand-in for the Pangle SDK's own missing internals: a loaded draw (full-screen feed) ad (written from
// its caller core.component.preload.AdPreloader, which hands it to the draw load listener): the ad it
// carries, nothing more.
package com.bytedance.sdk.openadsdk.core.component.preload;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.model.ad.entity.SplashAdItem;

public class DrawAdController extends SplashAdItem {
    public DrawAdController(Context context, AdModel2 ad, int templateType, AdSlot2 adSlot) {
        super(ad);
    }
}
