/*
 * Stands for the Kuaishou SDK's template component wrapper
 * (com.kwad.components.offline.loader.OfflineCompoWrapper), an SDK internal not in this tree: the loaded
 * component, registered as the SDK's TkComponent.
 */
package com.kwad.components.offline.loader;

import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

public final class OfflineCompoWrapper implements TkComponent {
    private final ITkOfflineCompo compo;
    private volatile boolean ready;

    public OfflineCompoWrapper(ITkOfflineCompo compo) {
        this.compo = compo;
    }

    @Override
    public void onTkReady() {
        ready = compo != null;
    }

    @Override
    public boolean isReady() {
        return ready;
    }
}
