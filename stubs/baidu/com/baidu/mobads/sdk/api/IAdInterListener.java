/* Stand-in for the Baidu Mobads SDK's event bridge between the host and the SDK's delegates
 * (called members only; no SDK plugin is here). */
package com.baidu.mobads.sdk.api;

/** The SDK's side of the bridge: it takes the host's events. */
public interface IAdInterListener {
    void dispatchEvent(IOAdEvent event);
}
