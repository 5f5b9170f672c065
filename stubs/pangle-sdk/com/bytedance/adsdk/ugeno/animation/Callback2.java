/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The handler of a widget's events (click, touch, timers): it runs the event's action for the widget
 * that fired it (the target) and tells the widget that listens; the widgets name the one call in several forms. */
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.state.adStates;

public interface Callback2 {
    /** The widget that fires an event. */
    interface Target {
    }

    /** The widget told of an event's result. */
    interface Listener {
        void onEvent(AnimationNode node);
    }

    interface EventCallback extends Listener {
    }

    interface DrawCallback extends Target {
    }

    void execute(AnimationNode model, Target target, Listener listener);

    void forward(BaseWidget target, String key, adStates.Callback callback);

    default void handleEvent(AnimationNode model, Target target, Listener listener) {
        execute(model, target, listener);
    }

    default void onAction(AnimationNode model, Target target, Listener listener) {
        execute(model, target, listener);
    }
}
