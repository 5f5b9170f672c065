/*
 * Stands for the Kuaishou ad SDK's download service (com.kwad.sdk.api.proxy.app.DownloadService), part of its
 * public API that hosts register in their manifest. The stand-in downloads nothing: it takes each
 * command (start, pause, install) and stops.
 */
package com.kwad.sdk.api.proxy.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
