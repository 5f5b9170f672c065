/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.info.CommercialInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialInfoParser).
 */
package com.kwad.sdk.commercial.info;

public class CommercialInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String label;
    public String detail;
    public String category;
    public String extra;
}
