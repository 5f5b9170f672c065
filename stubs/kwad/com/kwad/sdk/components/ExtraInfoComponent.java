/*
 * Stands for the Kuaishou ad SDK's optional extra-info component (com.kwad.sdk.components.ExtraInfoComponent), an
 * SDK internal not in this tree, fetched from ComponentProvider (none is registered here): extra data for pages.
 */
package com.kwad.sdk.components;

public interface ExtraInfoComponent {
    String getExtraData();
}
