/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * The action kinds by name; a host registers them as it does the widget and component kinds. */
package com.bytedance.adsdk.ugeno.interaction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionRegistry {
    private static final Map<String, ActionCreator> CREATORS = new ConcurrentHashMap<>();

    private ActionRegistry() {
    }

    public static void register(String name, ActionCreator creator) {
        if (name != null && creator != null) {
            CREATORS.put(name, creator);
        }
    }

    public static ActionCreator getCreator(String name) {
        return name == null ? null : CREATORS.get(name);
    }
}
