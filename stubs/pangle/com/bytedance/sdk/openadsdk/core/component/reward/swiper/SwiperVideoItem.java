// Stand-in for the Pangle SDK's own missing internals: the swipe pager's video item for a rewarded ad,
// written from SwipeVideoPage: keeps its ad (a DrawVideoItem), nothing plays.
package com.bytedance.sdk.openadsdk.core.component.reward.swiper;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public class SwiperVideoItem extends DrawVideoItem {
    public SwiperVideoItem(TTBaseVideoActivity activity, AdModel2 ad, String rewardTag, boolean swipeEnabled, boolean main) {
        super(ad);
    }
}
