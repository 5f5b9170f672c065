package com.kwad.sdk.crash.online.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.kwad.sdk.crash.online.monitor.config.MonitorSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crash monitor's settings (KsAdSDK.init starts it): no or broken settings give the 5-second default. */
@RunWith(RobolectricTestRunner.class)
public class CrashMonitorInitializerTest {
    @Test
    public void missingOrBrokenSettingsFallBackToTheDefault() {
        MonitorSettings none = CrashMonitorInitializer.parseSettings(null);
        assertEquals(5, none.config.intervalSeconds);
        MonitorSettings broken = CrashMonitorInitializer.parseSettings("{not json");
        assertEquals(5, broken.config.intervalSeconds);
        MonitorSettings given = CrashMonitorInitializer.parseSettings("{}");
        assertNotNull(given.config);
        assertEquals(0, given.config.intervalSeconds);
    }
}
