package com.priteren.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.ui.base3.TestAppProvider;


@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {
    @Test
    public void startServiceStartsItInTheForegroundWithTheKeepAliveNotification() {
        Application app = RuntimeEnvironment.getApplication();
        TestAppProvider.install();

        ForegroundService.startService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());

        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();
        assertEquals(33841, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
