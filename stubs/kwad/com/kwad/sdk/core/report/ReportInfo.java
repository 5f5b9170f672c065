/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.report.ReportInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ReportInfoParser2).
 */
package com.kwad.sdk.core.report;

public class ReportInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String value;
}
