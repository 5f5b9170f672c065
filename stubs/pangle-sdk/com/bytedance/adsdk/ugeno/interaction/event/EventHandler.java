/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * Handles one named event. */
package com.bytedance.adsdk.ugeno.interaction.event;

public interface EventHandler {
    void handle(String eventType);
}
