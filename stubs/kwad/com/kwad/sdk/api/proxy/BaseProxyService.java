/*
 * Stands for the Kuaishou ad SDK's proxy service base (com.kwad.sdk.api.proxy.BaseProxyService), public API not in
 * this tree: a Service whose own default start and unbind answers a proxy can fall back to.
 */
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;

public abstract class BaseProxyService extends Service {
    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
