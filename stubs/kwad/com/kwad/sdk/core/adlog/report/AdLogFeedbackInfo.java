/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.report.AdLogFeedbackInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLogFeedbackSerializer).
 */
package com.kwad.sdk.core.adlog.report;

public class AdLogFeedbackInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public String message;
    public int type;
    public int mode;
    public int retryCount;
}
