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
    }
}
