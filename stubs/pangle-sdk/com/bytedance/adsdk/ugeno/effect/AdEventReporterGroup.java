/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The effects of one widget, run together. */
package com.bytedance.adsdk.ugeno.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import java.util.ArrayList;
import java.util.List;

public class AdEventReporterGroup {
    private final List<AdEventReporter> reporters = new ArrayList<>();

    public AdEventReporterGroup(Context context, BaseWidget widget, List<ReporterConfig> configs) {
        for (ReporterConfig config : configs) {
            reporters.add(new AdEventReporter(context, widget, config));
        }
    }

    public AdEventReporter findByName(String name) {
        for (AdEventReporter reporter : reporters) {
            if (TextUtils.equals(name, reporter.getName())) {
                return reporter;
            }
        }
        return null;
    }

    public void prepare() {
        for (AdEventReporter reporter : reporters) {
            reporter.prepare();
        }
    }

    public void start() {
        for (AdEventReporter reporter : reporters) {
            reporter.start();
        }
    }

    public void stop() {
        for (AdEventReporter reporter : reporters) {
            reporter.stop();
        }
    }

    public void onSizeChanged(int width, int height) {
        for (AdEventReporter reporter : reporters) {
            reporter.onSizeChanged(width, height);
        }
    }

    public void draw(Canvas canvas) {
        for (AdEventReporter reporter : reporters) {
            reporter.draw(canvas);
        }
    }
}
