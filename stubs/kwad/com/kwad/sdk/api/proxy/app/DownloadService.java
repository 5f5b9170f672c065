/*
 * Stands for the Kuaishou ad SDK's download service (com.kwad.sdk.api.proxy.app.DownloadService), part of its
 * public API that hosts register in their manifest. The stand-in downloads nothing: it hands its lifecycle to
 * the SDK's service proxy (com.kwad.sdk.proxy.BaseServiceProxy), then stops after each command (start, pause, install).
 */
package com.kwad.sdk.api.proxy.app;

import android.content.Intent;
import android.os.IBinder;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

public class DownloadService extends BaseProxyService {
    private final IServiceProxy proxy = new com.kwad.sdk.proxy.BaseServiceProxy() {
    };

    @Override
    public void onCreate() {
        super.onCreate();
        proxy.onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        proxy.onStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return proxy.onBind(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return proxy.onUnbind(this, intent);
    }

    @Override
    public void onDestroy() {
        proxy.onDestroy(this);
        super.onDestroy();
    }
}
