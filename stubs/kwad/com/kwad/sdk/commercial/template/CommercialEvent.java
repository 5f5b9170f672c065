/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.template.CommercialEvent (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialEventParser).
 */
package com.kwad.sdk.commercial.template;

public class CommercialEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public String url;
    public String detail;
    public String extra;
}
