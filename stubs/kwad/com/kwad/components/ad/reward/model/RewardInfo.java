/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.model.RewardInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardInfoParser2).
 */
package com.kwad.components.ad.reward.model;

public class RewardInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long watchTime;
    public int rewardType;
}
