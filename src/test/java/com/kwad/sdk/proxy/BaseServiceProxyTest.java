package com.kwad.sdk.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.kwad.sdk.api.proxy.app.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Download service: the manifest's DownloadService hands its calls to the SDK's service proxy, which
 * falls back on the service's own answers and refuses a service that is not a proxy service.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseServiceProxyTest {
    @Test
    public void downloadServiceGoesThroughTheProxyAndStops() {
        DownloadService service = Robolectric.buildService(DownloadService.class, new Intent()).create().startCommand(0, 1).get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 2));
        assertFalse(service.onUnbind(new Intent()));
        assertEquals(true, Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aPlainServiceIsRefused() {
        Service plain = new Service() {
            @Override
            public IBinder onBind(Intent intent) {
                return null;
            }
        };
        try {
            new BaseServiceProxy() {
            }.onStartCommand(plain, new Intent(), 0, 1);
            fail();
        } catch (RuntimeException expected) {
            // only a BaseProxyService has an answer of its own to fall back on
        }
    }
}
