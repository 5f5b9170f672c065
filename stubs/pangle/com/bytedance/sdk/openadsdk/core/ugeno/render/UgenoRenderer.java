// Stand-in for the Pangle SDK's own missing internals: the UGen template view that the
// JS bridge's pause/resume handler asks to draw again (written from PauseHandler, its caller).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public interface UgenoRenderer {
    /** Draws the template again. */
    void render();
}
