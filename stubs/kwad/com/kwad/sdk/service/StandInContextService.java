/*
 * Part of the Kuaishou ad SDK stand-in: the ContextService that KsAdSDK.init puts in ServiceProvider,
 * answering the context given to init.
 */
package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.service.api.ContextService;

public class StandInContextService implements ContextService {
    @Override
    public Context getContext() {
        return ServiceProvider.getAppContext();
    }
}
