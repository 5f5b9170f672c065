// Stand-in for the Pangle SDK's own missing internals: the image loader's display switch that the
// splash loader turns off while it loads a splash picture (written from its callers).
package com.bytedance.sdk.openadsdk.core.config;

public class DisplayFlags {
    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
