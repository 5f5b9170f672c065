/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * Told of an event action (the action's list holds them; nothing is called on it). */
package com.bytedance.adsdk.ugeno.interaction.event;

public interface EventObserver {
}
