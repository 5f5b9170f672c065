/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * A named action of the tree that a component waits on: it tells the attached listener when it runs or times out. */
package com.bytedance.adsdk.ugeno.action;

public interface ActionTarget {
    void attach(TimeoutListener listener);
}
