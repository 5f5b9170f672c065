/*
 * Stands for the Kuaishou SDK's player component wrapper
 * (com.kwad.components.offline.adwayne.AdWaynePlayerComponentsImpl), an SDK internal not in this tree.
 */
package com.kwad.components.offline.adwayne;

import com.kwad.components.core.offline.api.adwayne.AdWaynePlayerComponents;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

public final class AdWaynePlayerComponentsImpl implements AdWaynePlayerComponents {
    private final IAdWaynePlayerOfflineCompo compo;

    public AdWaynePlayerComponentsImpl(IAdWaynePlayerOfflineCompo compo) {
        this.compo = compo;
    }
}
