package com.bytedance.sdk.openadsdk.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The playable page's timeout monitor (d.s): once the page has been quiet longer than the timeout,
 * it stops and tells the session, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeoutMonitorTest {

    @Test
    public void aQuietPageIsReportedOnceAndTheMonitorStops() throws Exception {
        ei session = new ei(RuntimeEnvironment.getApplication(), null);
        s monitor = new s(session, 200);
        monitor.vf(System.currentTimeMillis());
        monitor.vf(20);
        assertFalse(monitor.s());

        long deadline = System.currentTimeMillis() + 5000;
        while (session.actions().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(100);

        assertTrue(monitor.s());
        assertEquals("[s:0]", session.actions().toString());
    }
}
