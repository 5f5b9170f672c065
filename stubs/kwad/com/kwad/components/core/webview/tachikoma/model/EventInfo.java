/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.EventInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaStateJsonParser).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class EventInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int stateCode;
    public boolean active;
    public boolean visible;
}
