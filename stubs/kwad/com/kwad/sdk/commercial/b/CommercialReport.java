/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.b.CommercialReport (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialReportParser2).
 */
package com.kwad.sdk.commercial.b;

public class CommercialReport extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public String url;
    public String title;
    public String subtitle;
    public String label;
    public int priority;
    public int weight;
}
