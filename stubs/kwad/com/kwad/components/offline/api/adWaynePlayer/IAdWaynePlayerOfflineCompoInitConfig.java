/*
 * Stands for the Kuaishou SDK's player component init settings
 * (com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig), an SDK internal not in
 * this tree.
 */
package com.kwad.components.offline.api.adWaynePlayer;

import com.kwad.components.offline.api.IOfflineCompoInitConfig;

public interface IAdWaynePlayerOfflineCompoInitConfig extends IOfflineCompoInitConfig {
}
