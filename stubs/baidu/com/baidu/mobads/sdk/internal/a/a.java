/* Stand-in for the Baidu Mobads SDK's event bridge between the host and the SDK's delegates
 * (called members only; no SDK plugin is here). */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;

/** A host-side handler of the bridge: an event source that also answers the SDK's named calls. */
public interface a extends IOAdEvent {
    IAdInterListener getDelegator();

    void setTarget(Object target);

    Object handleEvent(String type, String message, Object[] args);
}
