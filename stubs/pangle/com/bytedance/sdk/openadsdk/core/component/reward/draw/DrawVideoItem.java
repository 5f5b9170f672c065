// Stand-in for the Pangle SDK's own missing internals: one video item of the reward screen's swipe
// pager (its ad and listener), written from SwipeVideoPage. No player: destroy does nothing.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public class DrawVideoItem {
    /** What the page hands its items to hear from them (nothing is told here). */
    public interface Listener {
    }

    private final AdModel2 ad;
    private Listener listener;

    public DrawVideoItem(AdModel2 ad) {
        this.ad = ad;
    }

    public AdModel2 getAd() {
        return ad;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void destroy() {
    }
}
