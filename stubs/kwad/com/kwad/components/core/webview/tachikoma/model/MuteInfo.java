/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.MuteInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaParser).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class MuteInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean mute;
}
