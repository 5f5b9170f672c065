/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.TachikomaSize (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaSizeParser).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaSize extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int height;
}
