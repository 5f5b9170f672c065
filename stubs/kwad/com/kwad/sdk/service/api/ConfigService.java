/*
 * Stands for the Kuaishou ad SDK's config service (com.kwad.sdk.service.api.ConfigService), an SDK internal
 * not in this tree, fetched from ServiceProvider: whether the remote config is on and its JSON text; intent flags per link scheme.
 */
package com.kwad.sdk.service.api;

public interface ConfigService {
    boolean isConfigEnabled();

    String getConfigJson();

    /** Extra intent flags for opening a link of this scheme. */
    int getIntentFlagsForScheme(String scheme);

    /** Whether the remote config turns ad browsing off. */
    boolean isAdBrowseDisabled();
}
