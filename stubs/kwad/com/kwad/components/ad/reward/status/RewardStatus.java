/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.status.RewardStatus (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardInfoJsonConverter).
 */
package com.kwad.components.ad.reward.status;

public class RewardStatus extends com.kwad.sdk.core.response.base.ResponseModel {
    /** No reward reached yet. */
    public static final int STATUS_NONE = 0;
    /** The reward is reached (StatusManager reports it once). */
    public static final int STATUS_COMPLETED = 1;

    public int rewardStage;
    public int rewardCount;
    /** The kind of extra reward this status is about (not part of the JSON). */
    private transient int type;

    public RewardStatus() {
    }

    public RewardStatus(int type) {
        this.type = type;
    }

    /** The reward state StatusManager keeps (STATUS_NONE or STATUS_COMPLETED; not part of the JSON). */
    public transient int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }
}
