/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.data.RewardData (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardDataJsonConverter).
 */
package com.kwad.components.ad.reward.data;

public class RewardData extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long duration;
    public int count;
}
