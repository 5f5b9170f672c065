/*
 * Stands for one of the Kuaishou ad SDK's config items (com.kwad.sdk.core.config.item.i), an SDK internal
 * not in this tree, made with no arguments: a setting holding a JSON object under a key of its own
 * that is not in this tree (empty here, so it is not registered).
 */
package com.kwad.sdk.core.config.item;

public class i extends j {
    public i() {
        super();
    }
}
