/*
 * Stands for the Kuaishou SDK's log component as the SDK looks it up
 * (com.kwad.components.core.offline.api.obiwan.ObiwanComponents), an SDK internal not in this tree.
 */
package com.kwad.components.core.offline.api.obiwan;

public interface ObiwanComponents {
    Object getLog();

    void updateConfigs();
}
