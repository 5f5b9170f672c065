/*
 * Stands for the Kuaishou ad SDK's developer-tools component type
 * (com.kwad.sdk.components.DevelopMangerComponents), an SDK internal not in this tree: the key under
 * which the optional developer component is registered (none is, here).
 */
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
