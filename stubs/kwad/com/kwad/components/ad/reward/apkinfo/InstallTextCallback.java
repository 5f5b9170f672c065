/*
 * Stands for the Kuaishou ad SDK's install text callback (com.kwad.components.ad.reward.apkinfo.InstallTextCallback),
 * an SDK internal not in this tree: told the text and state of a card page's install button.
 */
package com.kwad.components.ad.reward.apkinfo;

public interface InstallTextCallback {
    void onInstallTextChange(String text, int state);
}
