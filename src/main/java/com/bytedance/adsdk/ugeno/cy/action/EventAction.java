/*
 * Reads an event type from the parameter map and passes it to the handler registered for that type
 * on the module's event dispatcher. Nothing happens when the parameters are empty, the module has
 * no dispatcher, or no handler matches.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import com.bytedance.adsdk.ugeno.interaction.ActionData;
import com.bytedance.adsdk.ugeno.interaction.event.EventDispatcher;
import com.bytedance.adsdk.ugeno.interaction.event.EventHandler;
import com.bytedance.adsdk.ugeno.interaction.event.EventObserver;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;

public class EventAction extends BaseAction {

    private List<EventObserver> listeners = new CopyOnWriteArrayList<>();

    public EventAction(BaseWidget ugView, String actionName, ActionData.Item actionConfig) {
        super(ugView, actionName, actionConfig);
    }
    @Override
    public void execute() {
        if (attrs == null || attrs.size() <= 0) {
            return;
        }
        // The event type comes from a decoded key and is null when that key is absent.
        String eventType = attrs.get(StringDecodeKt.decodeString( new byte[]{} , 244));
        EventDispatcher dispatcher = module.getEventDispatcher();
        if (dispatcher != null) {
            EventHandler eventListener = dispatcher.getHandler(eventType);
            if (eventListener != null) {
                // The handler receives the same event type string it was looked up by.
                eventListener.handle(eventType);
            }
        }
    }
}
