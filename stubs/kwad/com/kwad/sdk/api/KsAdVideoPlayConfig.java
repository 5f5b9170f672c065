/*
 * Stands for the Kuaishou ad SDK's in-feed video options (com.kwad.sdk.api.KsAdVideoPlayConfig), public API.
 */
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    private boolean videoSoundEnable;
    private boolean dataFlowAutoStart;

    public boolean isVideoSoundEnable() { return videoSoundEnable; }
    public boolean isDataFlowAutoStart() { return dataFlowAutoStart; }

    public static class Builder {
        private final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) { config.videoSoundEnable = enable; return this; }
        public Builder dataFlowAutoStart(boolean autoStart) { config.dataFlowAutoStart = autoStart; return this; }
        public KsAdVideoPlayConfig build() { return config; }
    }
}
