// Stand-in for com.bytedance.sdk.component.bridge.js.handler.JsHandlerRegistry, a part of the Pangle SDK's JS bridge that this tree lacks; written from its callers: the page methods by name.
package com.bytedance.sdk.component.bridge.js.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JsHandlerRegistry {
    private static final JsHandlerRegistry INSTANCE = new JsHandlerRegistry();
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();

    public static JsHandlerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String name, Object handler) {
        if (name != null && handler != null) {
            handlers.put(name, handler);
        }
    }
}
