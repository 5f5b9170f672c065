package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.ads.render.AdInfo2;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** GDT reporting: a received ad's APK info page is fetched and the ad is kept for the show report. */
@RunWith(RobolectricTestRunner.class)
public class AdReporterTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // the page is read twice: once for the event, once for the kept record
        server.enqueue(new MockResponse().setBody("{\"app\":\"demo\"}"));
        server.enqueue(new MockResponse().setBody("{\"app\":\"demo\"}"));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void receivedAdFetchesItsApkInfoAndIsRecorded() throws Exception {
        AdItem item = AdManager2.getDefault().getAd("{\"type\":\"plaque\",\"source\":\"gdt\",\"codeId\":\"7001\",\"adType\":3}");
        int before = AdReporter.getPendingRecords().size();

        AdReporter.recordEvent(item, server.url("/apk?id=42").toString(), "120");

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/apk?id=42", request.getPath());
        long end = System.currentTimeMillis() + 5000;
        while (AdReporter.getPendingRecords().size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        AdInfo2 record = (AdInfo2) AdReporter.getPendingRecords().get(before);
        assertEquals("120", record.adTitle);
        assertEquals("plaque", record.imageUrl);
        assertEquals(3, record.adType);
    }
}
