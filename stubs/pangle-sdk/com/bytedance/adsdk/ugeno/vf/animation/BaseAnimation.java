/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried KeyframeAnimation extends; written from that caller.
 * One animated property of a widget: its unit (px/dp), the keyframes by position (0..1) given as text, and
 * the property values an animator drives. */
package com.bytedance.adsdk.ugeno.vf.animation;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.anim.AnimationType;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class BaseAnimation {
    public final Context context;
    public final BaseWidget widget;
    public final AnimationType animationType;
    private final Map<Float, String> keyframes;
    public final List<Keyframe> firstKeyframes = new ArrayList<>();
    public final List<PropertyValuesHolder> propertyValues = new ArrayList<>();

    public BaseAnimation(Context context, BaseWidget widget, String animationType, Map<Float, String> keyframes) {
        this.context = context;
        this.widget = widget;
        this.animationType = typeOf(animationType);
        this.keyframes = keyframes;
    }

    private static AnimationType typeOf(String name) {
        for (AnimationType type : AnimationType.values()) {
            if (type.getPropertyName().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return AnimationType.PX;
    }

    public abstract List<PropertyValuesHolder> createPropertyValues();

    /** The starting keyframes, from the widget's current values. */
    public abstract void parseAttributes();

    public abstract void addKeyframe(float position, String value);

    public abstract TypeEvaluator createEvaluator();

    /** The starting keyframes, then the given ones in position order. */
    public void buildKeyframes() {
        parseAttributes();
        if (keyframes == null) {
            return;
        }
        for (Map.Entry<Float, String> entry : new TreeMap<>(keyframes).entrySet()) {
            addKeyframe(entry.getKey(), entry.getValue());
        }
    }
}
