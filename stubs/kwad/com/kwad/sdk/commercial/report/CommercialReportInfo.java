/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.report.CommercialReportInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialReportParser).
 */
package com.kwad.sdk.commercial.report;

public class CommercialReportInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int responseCode;
    public String requestId;
    public String requestUrl;
    public int requestType;
}
