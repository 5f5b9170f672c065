/*
 * Stands for the Kuaishou SDK's log component wrapper (com.kwad.components.offline.obiwan.ObiwanComponentsImpl), an
 * SDK internal not in this tree: hands on to the loaded component.
 */
package com.kwad.components.offline.obiwan;

import com.kwad.components.core.offline.api.obiwan.ObiwanComponents;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;

public final class ObiwanComponentsImpl implements ObiwanComponents {
    private final IObiwanOfflineCompo compo;

    public ObiwanComponentsImpl(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    @Override
    public Object getLog() {
        return compo.getLog();
    }

    @Override
    public void updateConfigs() {
        compo.updateConfigs();
    }
}
