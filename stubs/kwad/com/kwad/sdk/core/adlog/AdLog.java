/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.AdLog (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ResultInfoParser).
 */
package com.kwad.sdk.core.adlog;

public class AdLog {

    public static class ResultInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int code;
        public String msg;
    }
}
