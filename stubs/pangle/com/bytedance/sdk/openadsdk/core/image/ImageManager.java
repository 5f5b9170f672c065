// Stand-in for the Pangle SDK's own missing internals: the SDK's image loader and its config
// (written from its callers: one config holding the display switch).
package com.bytedance.sdk.openadsdk.core.image;

import com.bytedance.sdk.openadsdk.core.config.DisplayFlags;

public final class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();
    private final Config config = new Config();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private final DisplayFlags displayFlags = new DisplayFlags();

        public DisplayFlags getDisplayFlags() {
            return displayFlags;
        }
    }
}
