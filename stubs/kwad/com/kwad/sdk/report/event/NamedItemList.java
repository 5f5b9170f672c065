/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.report.event.NamedItemList (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (NamedItemListJsonParser).
 */
package com.kwad.sdk.report.event;

public class NamedItemList extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.List<com.kwad.sdk.report.event.NamedItem> items;
}
