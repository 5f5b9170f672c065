/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * The template host's handlers of named events, which an event action calls. */
package com.bytedance.adsdk.ugeno.interaction.event;

public interface EventDispatcher {
    EventHandler getHandler(String eventType);
}
