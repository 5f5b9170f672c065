/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.status.RewardStatus (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardInfoJsonConverter).
 */
package com.kwad.components.ad.reward.status;

public class RewardStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int rewardStage;
    public int rewardCount;
    /** The kind of extra reward this status is about (not part of the JSON). */
    private transient int type;

    public RewardStatus() {
    }

    public RewardStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
