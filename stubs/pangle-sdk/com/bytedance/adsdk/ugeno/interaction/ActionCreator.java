/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * Makes the action of one kind for a widget. */
package com.bytedance.adsdk.ugeno.interaction;

import com.bytedance.adsdk.ugeno.cy.action.BaseAction;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface ActionCreator {
    BaseAction create(BaseWidget widget, String actionName, ActionData.Item item);
}
