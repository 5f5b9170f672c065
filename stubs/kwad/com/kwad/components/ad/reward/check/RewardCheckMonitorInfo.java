/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.check.RewardCheckMonitorInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardCheckMonitorJsonConverter).
 */
package com.kwad.components.ad.reward.check;

public class RewardCheckMonitorInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
