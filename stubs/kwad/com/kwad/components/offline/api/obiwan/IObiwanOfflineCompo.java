/*
 * Stands for the Kuaishou SDK's log (Obiwan) offline component contract
 * (com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo), an SDK internal not in this tree.
 */
package com.kwad.components.offline.api.obiwan;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.IOfflineCompoInitConfig;

public interface IObiwanOfflineCompo extends IOfflineCompo<IOfflineCompoInitConfig> {
    /** The component's log sink. */
    Object getLog();

    /** Re-reads the SDK config. */
    void updateConfigs();
}
