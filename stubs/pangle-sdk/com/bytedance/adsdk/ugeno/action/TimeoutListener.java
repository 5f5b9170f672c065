/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * Told when the action it waits on runs or times out. */
package com.bytedance.adsdk.ugeno.action;

public interface TimeoutListener {
    void onTimeout();

    void onAction();
}
