/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and the SDK's tracking components (core.ugeno.tracking) call; written from those callers.
 * Told of a widget's lifecycle: created, started, resumed/paused, destroyed, shown/hidden, its events and new data. */
package com.bytedance.adsdk.ugeno.animation;

import org.json.JSONObject;

public interface WidgetLifecycleListener {
    void onVisibilityChanged(boolean show);

    void onStart();

    void onDestroy();

    void onCreate();

    void onResume();

    void onPause();

    void onWidgetEvent(WidgetEvent event);

    void onDataChanged(JSONObject data);
}
