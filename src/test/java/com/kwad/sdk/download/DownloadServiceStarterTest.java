package com.kwad.sdk.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Download commands go to the SDK's download service, one start per command. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceStarterTest {
    @Test
    public void eachCommandStartsTheDownloadService() {
        Application app = ApplicationProvider.getApplicationContext();

        DownloadServiceStarter.start(app, "https://example.invalid/app.apk", new DownloadTask.DownloadRequest());
        DownloadServiceStarter.pause(app, "https://example.invalid/app.apk");
        DownloadServiceStarter.install(app, "https://example.invalid/app.apk", "/sdcard/app.apk");

        for (int i = 0; i < 3; i++) {
            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull(started);
            assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        }
        assertNull(shadowOf(app).getNextStartedService());
    }
}
