/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The components of one widget (gestures, timers) read from its attribute: they are made when the
 * widget renders and told of its touches by id. */
package com.bytedance.adsdk.ugeno.component;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.animation.AnimationPlan;
import com.bytedance.adsdk.ugeno.cy.touch.BaseComponent;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ComponentTree {
    private final BaseWidget widget;
    private final JSONArray specs;
    private final List<BaseComponent> components = new ArrayList<>();
    private AnimationPlan animationPlan;

    private ComponentTree(BaseWidget widget, JSONArray specs) {
        this.widget = widget;
        this.specs = specs;
    }

    public static ComponentTree parse(BaseWidget widget, String value) {
        try {
            return new ComponentTree(widget, new JSONArray(value));
        } catch (Exception e) {
            return null;
        }
    }

    /** Makes the components of the attribute. */
    public void prepare() {
        components.clear();
        for (int i = 0; i < specs.length(); i++) {
            JSONObject spec = specs.optJSONObject(i);
            BaseComponent component = BaseComponent.ComponentFactory.create(widget.context, widget, spec, widget.getRawData());
            if (component != null) {
                components.add(component);
            }
        }
    }

    public void bindEvents() {
    }

    public void bindAnimations() {
    }

    public void onRendered() {
    }

    public void onAttach() {
    }

    public boolean onTouch(MotionEvent event) {
        boolean handled = false;
        for (BaseComponent component : components) {
            handled |= component.invoke(event);
        }
        return handled;
    }

    public List<BaseComponent> findComponents(String id) {
        List<BaseComponent> found = new ArrayList<>();
        for (BaseComponent component : components) {
            if (TextUtils.equals(id, component.getTag())) {
                found.add(component);
            }
        }
        return found;
    }

    public void setAnimationPlan(AnimationPlan animationPlan) {
        this.animationPlan = animationPlan;
    }
}
