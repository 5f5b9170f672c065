/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.draw.view.model.DrawViewState (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (DrawViewJsonParser).
 */
package com.kwad.components.ad.draw.view.model;

public class DrawViewState extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public boolean active;
}
