/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.utils.stats.StatsInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (StatsInfoJsonConverter).
 */
package com.kwad.sdk.utils.stats;

public class StatsInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int playCount;
    public int clickCount;
    public int showCount;
}
