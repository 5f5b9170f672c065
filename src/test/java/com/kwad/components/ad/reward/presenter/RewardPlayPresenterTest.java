package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.kwad.components.ad.reward.RewardVideoLoads;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.network.AdServerSetting;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Showing a loaded rewarded video: its screen asks the local ad server for its scene's aggregated ads. */
@RunWith(RobolectricTestRunner.class)
public class RewardPlayPresenterTest {
    private MockWebServer server;
    private KsRewardVideoAd loaded;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(AdServerSetting.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(AdServerSetting.PROPERTY);
        KsAdSDK.reset();
        server.shutdown();
    }

    @Test
    public void theRewardScreenAsksForItsScenesAggregatedAds() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":1,\"adTemplateList\":[]}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded = RewardVideoLoads.load(activity, 36L);

        loaded.showRewardVideoAd(activity, null);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(36L, body.getLong("posId"));
        assertEquals(15, body.getInt("adStyle"));
        assertEquals(4, body.getInt("adNum"));
    }
}
