/*
 * Stands for the Kuaishou ad SDK's reward-video screen state (com.kwad.components.ad.reward.RewardAdInfo), an
 * SDK internal not in this tree, shared by the reward presenters and StatusManager: the load answer the ad
 * came in, and whether a "none" status may overwrite the current one.
 */
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.BaseCallerContext;

public class RewardAdInfo extends BaseCallerContext {
    public AdResultData mAdResultData;
    /** Set while a play-again or extra task keeps the reached reward: "none" updates are ignored. */
    public boolean mIgnoreNoneStatus;
    /** The page's anti-fraud check: 2 passed, 3 fraud (0: not checked), and its code. */
    public int fraudStatus;
    public int fraudCode;

    public boolean ignoresNoneStatus() {
        return mIgnoreNoneStatus;
    }
}
