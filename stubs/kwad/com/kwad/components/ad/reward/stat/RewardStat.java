/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.stat.RewardStat (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardStatJsonConverter).
 */
package com.kwad.components.ad.reward.stat;

public class RewardStat extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long playDuration;
    public int playCount;
}
