/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.smallApp.SmallAppInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (SmallAppInfoParser).
 */
package com.kwad.sdk.commercial.smallApp;

public class SmallAppInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public String url;
    public String info;
    public String detail;
    public String note;
    public String extra;
    public String payload;
}
