package com.bytedance.sdk.openadsdk.core.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A rendered page's event log goes out as one ad event, and only once the page was shown and ready or closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventReporterTest {

    @Test
    public void thePagesEventsGoOutOnceAfterItCloses() {
        EventReporter reporter = new EventReporter("page-tag", new AdModel2(), new JSONObject());
        int before = AdEventReporter.sendCount;

        reporter.reportClick();
        reporter.flushEvents();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, AdEventReporter.sendCount);

        reporter.markClosed(true);
        reporter.flushEvents();
        reporter.flushEvents();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, AdEventReporter.sendCount);
        List<JSONObject> events = AdEventReporter.recentEvents();
        assertEquals("page-tag", events.get(events.size() - 1).optString("tag"));
    }
}
