package com.bytedance.sdk.openadsdk.core.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class AdEventTrackerTest {

    /** A page session's end is reported only after its start, with the session's length
     *  (hidden keys read "" here, so the length is the last value put under ""). */
    @Test
    public void sessionEndIsReportedOnlyAfterStart() throws Exception {
        AdEventTracker tracker = new AdEventTracker(new AdModel2());
        int before = AdEventReporter.recentEvents().size();

        tracker.reportSessionEnd();
        assertEquals(before, AdEventReporter.recentEvents().size());

        tracker.reportSessionStart();
        tracker.reportSessionEnd();
        List<JSONObject> events = AdEventReporter.recentEvents();
        assertEquals(before + 1, events.size());
        long length = events.get(events.size() - 1).getLong("");
        assertTrue(length >= 0 && length <= 600000L);
    }
}
