package com.velraria;

import java.util.Map;

import app.assets.config.AppLog2;

/** Sends the ad layer's counted events (name and values) to the app's event log. */
public final class EventSender {
    private EventSender() {
    }

    public static void sendEvent(String eventName, Map<String, ?> values) {
        AppLog2.debug("EventSender", eventName + " " + values);
    }

    /** The event with the device facts gathered at start as its values (the exit dialog's confirm). */
    public static void sendEventWithDeviceInfo(String eventName) {
        sendEvent(eventName, app.device.info.DeviceInfo.collect());
    }
}
