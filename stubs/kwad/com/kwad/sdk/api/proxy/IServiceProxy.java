/*
 * Stands for the Kuaishou ad SDK's service proxy contract (com.kwad.sdk.api.proxy.IServiceProxy), public API not in
 * this tree: what a proxy service hands each of its lifecycle calls to.
 */
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public interface IServiceProxy {
    IBinder onBind(Service service, Intent intent);

    void onCreate(Service service);

    int onStartCommand(Service service, Intent intent, int flags, int startId);

    void onDestroy(Service service);

    void onRebind(Service service, Intent intent);

    boolean onUnbind(Service service, Intent intent);
}
