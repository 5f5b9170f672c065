/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.report.event.ItemStyleInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ItemStyleInfoParser).
 */
package com.kwad.sdk.report.event;

public class ItemStyleInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int styleType;
    public String styleText;
    public int styleWidth;
    public int styleHeight;
    public long styleStartTime;
    public long styleEndTime;
}
