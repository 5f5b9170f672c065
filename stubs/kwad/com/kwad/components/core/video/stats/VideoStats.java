/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.video.stats.VideoStats (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdResultParser, VideoPlayInfoParser).
 */
package com.kwad.components.core.video.stats;

public class VideoStats {

    public static class AdResult extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int code;
        public String msg;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long extraId;
        public String logExtra;
        public int adType;
    }

    public static class VideoPlayInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long watchTime;
        public long pauseTime;
        public long playedTime;
        public long videoDuration;
        public int playCount;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long extraId;
        public String logExtra;
        public int adStyle;
        public int adType;
    }
}
