/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.TachikomaToggleInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (FlagParser).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaToggleInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean enabled;
}
