/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.stats.activity.model.ActivityStats (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ActivityStatsParser).
 */
package com.kwad.sdk.stats.activity.model;

public class ActivityStats extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long lastShowTime;
    public int showCount;
}
