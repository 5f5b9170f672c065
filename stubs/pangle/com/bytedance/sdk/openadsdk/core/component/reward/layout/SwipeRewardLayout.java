// Stand-in for the Pangle SDK's own missing internals: the reward screen's swipe layout (a pager of
// video items), written from its caller SwipeVideoPage. No pager here: the items are kept, none is
// current (-1), start/pause/resume/refresh do nothing.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperVideoItem;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import java.util.ArrayList;
import java.util.List;

public class SwipeRewardLayout extends RewardLayoutBase {
    private final List<SwiperVideoItem> items = new ArrayList<>();
    private float[] scales;

    public SwipeRewardLayout(TTBaseVideoActivity activity, AdModel2 ad, boolean forVideo) {
    }

    public void setScales(float[] scales) {
        this.scales = scales;
    }

    public void setItems(List<SwiperVideoItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public int getCurrentIndex() {
        return -1;
    }

    public void start() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void refresh() {
    }
}
