/* Stand-in for the Baidu Mobads SDK's event bridge between the host and the SDK's delegates
 * (called members only; no SDK plugin is here). */
package com.baidu.mobads.sdk.api;

/** Receives the SDK's events. */
public interface IOAdEventListener {
    void run(IOAdEvent event);
}
