package com.bytedance.sdk.openadsdk.core.fc.download;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The download library hands the SDK a download event (DownloadApi.submitTask): one whose extra block
 *  carries the ad goes out as an ad event under the event's tag and label; one without is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadAdHelperTest {

    @Test
    public void aDownloadEventCarryingItsAdIsReportedUnderItsTagAndLabel() throws Exception {
        DownloadApi api = DownloadAdHelper.create();
        int before = AdEventReporter.sendCount;

        api.submitTask(DownloadEvent.builder().tag("download_ad").label("click_start").json(new JSONObject()), true);
        // the extra block's keys are hidden strings, "" here: the ad sits in the ext text's "" block
        String ext = new JSONObject().put("", new JSONObject().put("ad_id", "a-7")).toString();
        api.submitTask(DownloadEvent.builder().tag("download_ad").label("click_start")
                .json(new JSONObject().put("", ext)), true);

        long deadline = System.currentTimeMillis() + 5000;
        while (AdEventReporter.sendCount == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        assertEquals(before + 1, AdEventReporter.sendCount);
        List<JSONObject> events = AdEventReporter.recentEvents();
        JSONObject sent = events.get(events.size() - 1);
        assertEquals("download_ad", sent.getString("tag"));
        assertEquals("click_start", sent.getString("label"));
    }
}
