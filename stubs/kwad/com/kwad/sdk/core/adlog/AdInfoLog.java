/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.AdInfoLog (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdInfoJsonParser).
 */
package com.kwad.sdk.core.adlog;

public class AdInfoLog {

    public static class AdInfoLogParser extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int infoType;
        public String templateId;
        public String infoKey;
        public String infoName;
        public String infoValue;
        public int level;
        public int position;
        public int status;
        public int duration;
        public int reason;
        public boolean enabled;
        public String extra;
        public int actionType;
        public int levelCode;
        public int resultCode;
        public int type;
        public String trackUrl;
        public String trackAction;
        public com.kwad.sdk.core.track.AdTrackLog trackLog;

        /** The track info of an ad log: its url and action, and the track log that the caller fills. */
        public void fillTrackInfo(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, String action,
                com.kwad.sdk.functions.Callback<com.kwad.sdk.core.track.AdTrackLog> filler) {
            trackUrl = url;
            trackAction = action;
            if (trackLog == null) {
                trackLog = new com.kwad.sdk.core.track.AdTrackLog();
            }
            if (filler != null) {
                filler.accept(trackLog);
            }
        }
    }
}
