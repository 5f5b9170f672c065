/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.video.model.VideoInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (VideoInfoJsonParser).
 */
package com.kwad.components.core.video.model;

public class VideoInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String primaryValue;
    public String secondaryValue;
}
