/*
 * Stands for the Kuaishou ad SDK's plug-in resource context contract (com.kwad.sdk.api.core.ResContext), public API
 * not in this tree: a context that wraps another for a plug-in's resources.
 */
package com.kwad.sdk.api.core;

import android.content.Context;

public interface ResContext {
    Context getDelegatedContext();
}
