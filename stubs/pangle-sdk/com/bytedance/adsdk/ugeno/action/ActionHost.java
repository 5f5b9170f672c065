/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * The named actions of a template's tree, as the host's engine holds them for its root widget. */
package com.bytedance.adsdk.ugeno.action;

public interface ActionHost {
    ActionTarget getAction(String name);
}
