/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.FeedSlideConf (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (FeedSlideConfJsonParser).
 */
package com.kwad.sdk.core.response.model;

public class FeedSlideConf extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int maxRange;
    public int minRange;
}
