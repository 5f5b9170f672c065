/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.kgeo.KGeoInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (KGeoInfoJsonConverter).
 */
package com.kwad.sdk.kgeo;

public class KGeoInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
