package com.bytedance.sdk.openadsdk.core.fc.download;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A download event whose extra block carries the ad goes out as an ad event under the event's tag
 *  and label; an event without the ad is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdEventHelperTest {

    @Test
    public void aDownloadEventCarryingItsAdIsReportedUnderItsTagAndLabel() throws Exception {
        // the extra block's keys are hidden strings, "" here: the ad sits in the ext text's "" block
        JSONObject ad = new JSONObject().put("ad_id", "a-7");
        String ext = new JSONObject().put("", ad).toString();
        ReportGate event = ReportGate.builder().tag("download_ad").label("click_start")
                .json(new JSONObject().put("", ext));
        int before = AdEventReporter.sendCount;

        AdEventHelper.ReportTask.create(event, true).run();

        assertEquals(before + 1, AdEventReporter.sendCount);
        List<JSONObject> events = AdEventReporter.recentEvents();
        JSONObject sent = events.get(events.size() - 1);
        assertEquals("download_ad", sent.getString("tag"));
        assertEquals("click_start", sent.getString("label"));

        ReportGate noAd = ReportGate.builder().tag("download_ad").label("click_start").json(new JSONObject());
        AdEventHelper.ReportTask.create(noAd, true).run();
        assertEquals(before + 1, AdEventReporter.sendCount);
    }
}
