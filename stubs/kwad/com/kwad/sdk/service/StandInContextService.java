/*
 * Part of the Kuaishou ad SDK stand-in: the ContextService that KsAdSDK.init puts in ServiceProvider,
 * answering the context given to init and the app id and name of the init config.
 */
package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.service.api.ContextService;

public class StandInContextService implements ContextService {
    @Override
    public Context getContext() {
        return ServiceProvider.getAppContext();
    }

    /** The stand-in API's own version. */
    @Override
    public String getApiVersion() {
        return com.kwad.sdk.api.KsAdSDK.getSDKVersion();
    }

    @Override
    public int getApiVersionCode() {
        return 0;
    }

    @Override
    public String getAppName() {
        return com.kwad.sdk.api.KsAdSDK.getAppName();
    }

    @Override
    public String getAppId() {
        return com.kwad.sdk.api.KsAdSDK.getAppId();
    }

    /** The host sets no tracking preference here: allowed. */
    @Override
    public boolean isAdTrackingEnabled() {
        return true;
    }
}
