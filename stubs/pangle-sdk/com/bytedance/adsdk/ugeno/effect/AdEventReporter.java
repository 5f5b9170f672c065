/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. One effect that a widget runs and draws over its view; the drawing effects are the SDK's
 * (not in this tree), so this one only keeps its state and draws nothing. */
package com.bytedance.adsdk.ugeno.effect;

import android.content.Context;
import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class AdEventReporter {
    private final BaseWidget widget;
    private final ReporterConfig config;
    private boolean running;

    public AdEventReporter(Context context, BaseWidget widget, ReporterConfig config) {
        this.widget = widget;
        this.config = config;
    }

    public String getName() {
        return config == null ? null : config.getName();
    }

    public void prepare() {
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void onSizeChanged(int width, int height) {
    }

    public void draw(Canvas canvas) {
    }
}
