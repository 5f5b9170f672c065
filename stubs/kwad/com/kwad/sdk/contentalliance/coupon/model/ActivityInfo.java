/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.contentalliance.coupon.model.ActivityInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ActivityInfoParser).
 */
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int actTypeId;
    public int sceneTypeId;
}
