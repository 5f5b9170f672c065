/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.splashscreen.local.SplashLocalState (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (SplashLocalAdParser).
 */
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalState extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long time;
    public int count;
}
