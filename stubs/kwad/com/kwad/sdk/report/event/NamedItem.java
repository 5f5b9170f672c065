/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.report.event.NamedItem (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (NamedItemJsonParser).
 */
package com.kwad.sdk.report.event;

public class NamedItem extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String name;
    public String value;
}
