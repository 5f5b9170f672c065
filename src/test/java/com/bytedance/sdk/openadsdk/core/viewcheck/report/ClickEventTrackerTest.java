package com.bytedance.sdk.openadsdk.core.viewcheck.report;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * The click check's show tracker (the splash presenter and the reward pages run it on an ad's
 * click): the ad's show is reported once, with the play type it was given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickEventTrackerTest {

    @Test
    public void theShowIsReportedOnceWithItsPlayType() throws Exception {
        ClickEventTracker tracker = new ClickEventTracker(new AdModel2(), RuntimeEnvironment.getApplication());
        tracker.setPlayType("landing");
        int before = AdEventReporter.sendCount;

        assertEquals(0, tracker.execute(new HashMap<>(), null));
        assertEquals(0, tracker.execute(new HashMap<>(), null));

        assertEquals(before + 1, AdEventReporter.sendCount);
        java.util.List<org.json.JSONObject> events = AdEventReporter.recentEvents();
        assertEquals("landing", events.get(events.size() - 1).getString("label"));
    }
}
