/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.DialogInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaConfigParser).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class DialogInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int configType;
}
