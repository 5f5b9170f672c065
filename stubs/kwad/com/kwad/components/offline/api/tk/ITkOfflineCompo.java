/*
 * Stands for the Kuaishou SDK's template (TK) offline component contract
 * (com.kwad.components.offline.api.tk.ITkOfflineCompo), an SDK internal not in this tree.
 */
package com.kwad.components.offline.api.tk;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.IOfflineCompoInitConfig;

public interface ITkOfflineCompo extends IOfflineCompo<IOfflineCompoInitConfig> {
}
