/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.VideoPlayerStatus (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (VideoPlayerStatusJsonParser).
 */
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
