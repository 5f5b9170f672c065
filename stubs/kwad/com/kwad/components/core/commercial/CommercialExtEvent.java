/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.commercial.CommercialExtEvent (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ExtraInfoParser).
 */
package com.kwad.components.core.commercial;

public class CommercialExtEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String contentText;
    public long primaryValue;
    public long secondaryValue;
    public long extraValue;
    public String extraText;
}
