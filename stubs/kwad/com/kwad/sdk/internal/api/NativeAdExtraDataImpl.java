/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.internal.api.NativeAdExtraDataImpl (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (NativeAdExtraDataParser).
 */
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}
