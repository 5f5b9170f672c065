/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.internal.api.SplashExtraDataImpl (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (SplashExtraDataParser).
 */
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
