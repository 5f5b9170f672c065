// Stand-in for the Pangle (CSJ) ad SDK's public API: constants the app and the SDK code use.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int HORIZONTAL = 2;

    /** A named scene at which a full-screen or reward ad is shown. */
    enum RitScenes {
        CUSTOMIZE_SCENES("customize_scenes"),
        HOME_OPEN_BONUS("home_open_bonus"),
        GAME_START_BONUS("game_start_bonus");

        private final String scenesName;

        RitScenes(String name) {
            this.scenesName = name;
        }

        public String getScenesName() {
            return scenesName;
        }
    }
}
