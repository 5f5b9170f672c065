/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.report.ReportEventInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ReportEventJsonParser).
 */
package com.kwad.sdk.core.report;

public class ReportEventInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long llsid;
    public long creativeId;
    public int score;
    public int reportType;
    public String source;
}
