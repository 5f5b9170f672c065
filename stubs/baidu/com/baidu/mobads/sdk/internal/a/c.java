/* Stand-in for the Baidu Mobads SDK's event bridge between the host and the SDK's delegates
 * (called members only; no SDK plugin is here). */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;

import java.util.HashMap;
import java.util.Map;

/** The dispatcher of the bridge: sends the host's named events to the SDK's delegator. */
public class c implements IOAdEvent {
    private final IAdInterListener delegator;
    private final a handler;
    private final Map<String, Object> data = new HashMap<>();
    private String type;
    private Object target;

    private c(IAdInterListener delegator, a handler) {
        this.delegator = delegator;
        this.handler = handler;
    }

    public static c a(IAdInterListener delegator, a handler) {
        return new c(delegator, handler);
    }

    /** Sends the event named {@code type} with its arguments; answers what the SDK put back. */
    public Object a(String type, Object... args) {
        this.type = type;
        data.clear();
        data.put("args", args);
        delegator.dispatchEvent(this);
        return data.get("result");
    }

    @Override
    public String getType() { return type; }

    @Override
    public Map<String, Object> getData() { return data; }

    @Override
    public int getCode() { return 0; }

    @Override
    public String getMessage() { return ""; }

    @Override
    public Object getTarget() { return target; }

    public void setTarget(Object target) { this.target = target; }

    public IAdInterListener getDelegator() { return delegator; }
}
