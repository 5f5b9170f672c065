/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.TachikomaUnit (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaUnitParser).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaUnit extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public int showTime;
    public long timeValue;
}
