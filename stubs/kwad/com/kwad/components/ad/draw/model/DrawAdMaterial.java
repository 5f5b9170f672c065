/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.draw.model.DrawAdMaterial (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (DrawAdMaterialParser).
 */
package com.kwad.components.ad.draw.model;

public class DrawAdMaterial extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int materialType;
    public String materialUrl;
    public long materialLength;
}
