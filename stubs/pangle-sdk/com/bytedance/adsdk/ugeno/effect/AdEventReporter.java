/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets call; written from those callers.
 * One effect of a widget (ripple, clip, shine, shimmer: the engine's vf.effect classes) run over its view:
 * the effect draws over the view and follows its size; while started, its progress values are animated on
 * the view when the view draws effects (an EffectView). */
package com.bytedance.adsdk.ugeno.effect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.vf.effect.BaseEffect;

import java.util.List;

public class AdEventReporter {
    private final BaseWidget widget;
    private final ReporterConfig config;
    private BaseEffect effect;
    private ObjectAnimator animator;

    public AdEventReporter(Context context, BaseWidget widget, ReporterConfig config) {
        this.widget = widget;
        this.config = config;
    }

    public String getName() {
        return config == null ? null : config.getName();
    }

    /** Makes the effect that the config names (none for an unknown kind). */
    public void prepare() {
        if (effect == null && config != null) {
            effect = BaseEffect.Factory.create(widget, config.getParams());
        }
    }

    public void start() {
        if (effect == null || !(widget.getView() instanceof EffectView)) {
            return;
        }
        List<PropertyValuesHolder> values = effect.createPropertyValues();
        if (values == null || values.isEmpty()) {
            return;
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(widget.getView(), values.toArray(new PropertyValuesHolder[0]));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void onSizeChanged(int width, int height) {
        if (effect != null) {
            effect.onSizeChanged(width, height);
        }
    }

    public void draw(Canvas canvas) {
        if (effect != null) {
            effect.draw(canvas);
        }
    }
}
