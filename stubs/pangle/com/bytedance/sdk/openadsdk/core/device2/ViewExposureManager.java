// Stand-in for the Pangle SDK's own missing internals: the watcher of ad views' exposure, written
// from its caller core.express.interact.ViewTracker. It watches nothing: a registered view is never
// checked and no view is marked visible.
package com.bytedance.sdk.openadsdk.core.device2;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.event.AdViewCallback;

import java.lang.ref.WeakReference;

public final class ViewExposureManager {
    private ViewExposureManager() {
    }

    public static void register(WeakReference<ViewGroup> container, AdViewCallback callback) {
    }

    public static boolean isMarkedVisible(View view) {
        return false;
    }
}
