/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.TkDataInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TkDataInfoParser).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class TkDataInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String data;
}
