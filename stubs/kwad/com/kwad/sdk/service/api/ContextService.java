/*
 * Stands for the Kuaishou ad SDK's context service (com.kwad.sdk.service.api.ContextService), an SDK internal
 * not in this tree, fetched from ServiceProvider: the SDK's context. Called members only.
 */
package com.kwad.sdk.service.api;

import android.content.Context;

public interface ContextService {
    Context getContext();

    /** The SDK API version the host built against, as text and as a number. */
    String getApiVersion();

    int getApiVersionCode();

    String getAppName();

    String getAppId();

    /** Whether the user allows ad tracking. */
    boolean isAdTrackingEnabled();

    /** Whether contexts are wrapped for plug-in resources (no plug-in is loaded here). */
    default boolean isEnabled() {
        return false;
    }

    /** Whether context problems are reported in detail (off here). */
    default boolean isDiagnosticEnabled() {
        return false;
    }

    /** Whether the SDK's contexts are wrapped (no plug-in is loaded here). */
    default boolean isWrapEnabled() {
        return false;
    }
}
