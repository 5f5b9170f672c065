/*
 * Stands for the Kuaishou SDK's host wrapper for an offline component
 * (com.kwad.components.core.offline.loader.impl.OfflineCompoWrapper), an SDK internal not in this tree.
 */
package com.kwad.components.core.offline.loader.impl;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

public final class OfflineCompoWrapper implements IOfflineCompoWrapper {
    private final String name;

    public OfflineCompoWrapper(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
