/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The type number of a widget's event attribute; the template names the event by its number here
 * (0 when the name holds none). */
package com.bytedance.adsdk.ugeno.animation;

public final class EventTypes {
    private final int type;

    private EventTypes(int type) {
        this.type = type;
    }

    public static EventTypes fromName(String name) {
        int type = 0;
        try {
            type = Integer.parseInt(name == null ? "" : name.trim());
        } catch (NumberFormatException ignored) {
        }
        return new EventTypes(type);
    }

    public int getType() {
        return type;
    }
}
