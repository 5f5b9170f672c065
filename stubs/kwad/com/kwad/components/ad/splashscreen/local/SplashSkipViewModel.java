/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.splashscreen.local.SplashSkipViewModel (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (SplashSkipParser).
 */
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int skipSecond;
}
