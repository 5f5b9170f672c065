/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.TachikomaModel (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaModelJsonConverter).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String content;
}
