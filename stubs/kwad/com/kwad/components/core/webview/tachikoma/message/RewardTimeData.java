/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.message.RewardTimeData (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardTimeParser).
 */
package com.kwad.components.core.webview.tachikoma.message;

public class RewardTimeData extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int rewardTime;
}
