/* Stand-in for the Baidu Mobads SDK's event bridge between the host and the SDK's delegates
 * (called members only; no SDK plugin is here). */
package com.baidu.mobads.sdk.api;

import java.util.Map;

/** An event sent between the host and the SDK. */
public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();

    int getCode();

    String getMessage();

    Object getTarget();
}
