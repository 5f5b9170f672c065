/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.fullscreen.model.FullscreenInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (FullscreenDataParser).
 */
package com.kwad.components.ad.fullscreen.model;

public class FullscreenInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long longValue;
    public int intValue;
}
