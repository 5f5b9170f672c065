/*
 * Stands for the Kuaishou ad SDK's context service (com.kwad.sdk.service.api.ContextService), an SDK internal
 * not in this tree, fetched from ServiceProvider: the SDK's context. Called members only.
 */
package com.kwad.sdk.service.api;

import android.content.Context;

public interface ContextService {
    Context getContext();
}
