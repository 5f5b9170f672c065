package com.kwad.sdk.commercial.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed download is reported (always: errors are not sampled) with the action, error code and the ad's ids. */
@RunWith(RobolectricTestRunner.class)
public class ActionReporterTest {
    @Test
    public void aFailedDownloadIsReportedWithItsAd() {
        AdTemplate template = new AdTemplate();
        template.posId = 77L;
        template.llsid = 5L;

        ActionReporter.reportDownloadFailed(template);

        List<CommercialEvent> events = CommercialLogger.recentEvents();
        CommercialEvent last = events.get(events.size() - 1);
        assertEquals(1.0, last.sampleRate, 0.0);
        assertTrue(last.info instanceof b);
        b info = (b) last.info;
        assertEquals(6, info.actionType);
        assertEquals(100002, info.errorCode);
        assertEquals(77L, info.posId);
        assertEquals(5L, info.llsid);
    }
}
