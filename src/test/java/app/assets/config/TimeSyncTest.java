package app.assets.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without an NTP server the app's clock stays on the device's (the sync through NtpClient: ChargeManagerTest). */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {
    @After
    public void tearDown() {
        TimeSync.getInstance().setNtpHost(null);
        TimeSync.getInstance().synced = false;
    }

    @Test
    public void withoutAServerTheDeviceClockStands() {
        TimeSync clock = TimeSync.getInstance();
        assertFalse(clock.syncTime());
        assertFalse(clock.synced);
        assertEquals(System.currentTimeMillis(), clock.getNow().getTime(), 2_000L);
    }
}
