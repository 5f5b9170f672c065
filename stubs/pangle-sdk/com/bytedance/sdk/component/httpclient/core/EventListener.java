// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

import java.io.IOException;

/** Told when a call fails. */
public abstract class EventListener {
    public void callFailed(Call call, IOException e) {
    }
}
