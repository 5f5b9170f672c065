/*
 * Stands for the Kuaishou SDK's player offline component contract
 * (com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo), an SDK internal not in this tree.
 */
package com.kwad.components.offline.api.adWaynePlayer;

import com.kwad.components.offline.api.IOfflineCompo;

public interface IAdWaynePlayerOfflineCompo extends IOfflineCompo<IAdWaynePlayerOfflineCompoInitConfig> {
}
