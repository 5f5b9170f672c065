/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.commercial.CommercialEvent (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ContextInfoConverter).
 */
package com.kwad.components.core.commercial;

public class CommercialEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String eventName;
    public long timestamp;
    public long duration;
    public long value;
    public String extra;
}
