package com.bytedance.sdk.openadsdk.core.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporter2Test {

    @Before
    public void setUp() {
        TTAdSdk.init(ApplicationProvider.getApplicationContext(), new TTAdConfig.Builder().appId("5001121").build());
    }

    private static int eventsTagged(String tag) throws Exception {
        int n = 0;
        for (JSONObject e : AdEventReporter.recentEvents()) {
            if (tag.equals(e.optString("tag"))) {
                n++;
            }
        }
        return n;
    }

    private static void awaitEvents(String tag, int count) throws Exception {
        long end = System.currentTimeMillis() + 3000;
        while (eventsTagged(tag) < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /** After a click the SDK watches the next activity event: it reports it once, with the
     *  ad's slot, and keeps the slot of the last reported ad in the event tracker's store. */
    @Test
    public void nextActivityEventIsReportedOnceAndTheSlotIsKept() throws Exception {
        AdModel2 ad = new AdModel2();
        ad.setRawJson("{}");
        AdEventReporter2.getInstance().reportAsync(ad, "slot-feed-1", false);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        awaitEvents("slot-feed-1", 1);
        controller.start().resume();
        Thread.sleep(200);

        assertEquals(1, eventsTagged("slot-feed-1"));
        long end = System.currentTimeMillis() + 3000;
        // the hidden keys all read "" here: the last value written under it is the slot
        while (!"slot-feed-1".equals(EventTracker.getPrefStore().get("", (String) null))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("slot-feed-1", EventTracker.getPrefStore().get("", (String) null));
    }

    /** An ad without a slot is not watched at all: the next activity reports nothing. */
    @Test
    public void adWithoutSlotIsNotWatched() throws Exception {
        int before = AdEventReporter.sendCount;
        AdEventReporter2.getInstance().reportAsync(new AdModel2(), "", false);
        Robolectric.buildActivity(Activity.class).create().start().resume();
        Thread.sleep(200);
        assertEquals(before, AdEventReporter.sendCount);
    }
}
