package com.bytedance.sdk.openadsdk.core.live.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** A live ad's click opens its deep link (after the SDK's short delay) and reports the open. */
@RunWith(RobolectricTestRunner.class)
public class LiveDeepLinkOpenerTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static AdModel2 liveAd(String url) {
        AdError2 link = new AdError2();
        link.setBaseUrl(url);
        AdModel2 ad = new AdModel2();
        ad.setErrorInfo(link);
        return ad;
    }

    @Test
    public void clickOpensTheLiveRoomLinkAndReportsIt() {
        int reportsBefore = AdEventReporter.recentEvents().size();

        new LiveDeepLinkOpener().setSource("feed").open(app, liveAd("snssdk1128://live?room_id=7"));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("snssdk1128://live?room_id=7", started.getDataString());
        assertEquals("an open report and a report with extras", reportsBefore + 2,
                AdEventReporter.recentEvents().size());
        assertEquals("feed", AdEventReporter.recentEvents().get(reportsBefore).optString("tag"));
    }

    @Test
    public void adWithoutLinkOpensNothing() {
        new LiveDeepLinkOpener().open(app, liveAd(""));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
