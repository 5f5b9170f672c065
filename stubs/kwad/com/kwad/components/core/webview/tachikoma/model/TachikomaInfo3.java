/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3 (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaInfoParser2).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo3 extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int type;
    public String message;
}
