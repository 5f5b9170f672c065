/* Stands for the Pangle SDK renderer's timing monitor (com.bytedance.sdk.component.adexpress.render.RenderMonitor, the
 * render request's "adExtras"): keeps when each stage of a render (started, layout loaded, rendered) was reached, per
 * render type. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.render;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RenderMonitor {
    private final Map<String, Long> marks = new ConcurrentHashMap<>();

    private void mark(String stage, int renderType) {
        marks.put(stage + ":" + renderType, SystemClock.elapsedRealtime());
    }

    public void markStarted(int renderType) {
        mark("start", renderType);
    }

    public void markLoaded(int renderType) {
        mark("loaded", renderType);
    }

    public void markRendered(int renderType) {
        mark("rendered", renderType);
    }

    /** Whether the stage ("start", "loaded", "rendered") was reached for the render type. */
    public boolean reached(String stage, int renderType) {
        return marks.containsKey(stage + ":" + renderType);
    }

    private volatile int failureCode;

    /** Keeps the code of the render's failure. */
    public void recordFailure(int code, String message) {
        failureCode = code;
        mark("failed", code);
    }
}
