/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.live.LiveStatus (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (LiveStatusJsonConverter).
 */
package com.kwad.components.core.webview.jshandler.live;

public class LiveStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public long totalWatchingDuration;
    public int watchingUserCount;
    public String displayWatchingUserCount;
    public long liveDuration;
    public int likeUserCount;
    public String displayLikeUserCount;
}
