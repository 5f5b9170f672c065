/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.report.AdLogStatusInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLogStatusSerializer).
 */
package com.kwad.sdk.core.adlog.report;

public class AdLogStatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int type;
    public int retryCount;
    public int errorCode;
    public String errorMsg;
    public int totalCount;
    public int failCount;
    public long duration;
    public boolean flag;
}
