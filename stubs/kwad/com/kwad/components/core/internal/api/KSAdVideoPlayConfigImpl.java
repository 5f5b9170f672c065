/*
 * Stands for the Kuaishou ad SDK's video options as the SDK reads them (com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl),
 * an SDK internal not in this tree: the public KsAdVideoPlayConfig with its auto-play kind (0 none set, 1 on any
 * network, 2 on Wi-Fi, 3 never) and whether the data-flow switch was set (0 not set).
 */
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsAdVideoPlayConfig {
    private int videoAutoPlayType;
    private int dataFlowAutoStartValue;

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    public void setVideoAutoPlayType(int videoAutoPlayType) {
        this.videoAutoPlayType = videoAutoPlayType;
    }

    public int getDataFlowAutoStartValue() {
        return dataFlowAutoStartValue;
    }
}
