/*
 * Stands for the Kuaishou ad SDK's full-screen play options (com.kwad.sdk.api.KsVideoPlayConfig), public API.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean videoSoundEnable = true;
    private boolean showLandscape;

    public boolean isVideoSoundEnable() { return videoSoundEnable; }
    public boolean isShowLandscape() { return showLandscape; }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) { config.videoSoundEnable = enable; return this; }
        public Builder showLandscape(boolean landscape) { config.showLandscape = landscape; return this; }
        public KsVideoPlayConfig build() { return config; }
    }
}
