/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.PlayerParams (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaPageConverter).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class PlayerParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String url;
    public String title;
    public boolean fullScreen;
}
