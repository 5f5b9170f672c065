package com.bytedance.sdk.openadsdk.core.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashPreloader;
import com.bytedance.sdk.openadsdk.core.config.AdRequest;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's splash preloader keeps the ads it is handed in its response cache (CacheModel), whose
 * store is the SDK's own CacheImpl (a key-value file): a later splash of the slot is served from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashResponseCacheTest {

    @Before
    public void setUp() {
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("5001121").build());
    }

    private static AdRequest ad(String rit, long expireSeconds) throws Exception {
        JSONObject json = new JSONObject().put("ad_id", "ad-" + rit).put("rit", rit).put("expire_time", expireSeconds);
        return new AdRequest(null, AdModelParser.parse(json), null);
    }

    /** The preloader moves work asked for on the main thread to its pool; off it, the work runs at once. */
    private static void offMain(Runnable work) throws InterruptedException {
        Thread worker = new Thread(work);
        worker.start();
        worker.join();
    }

    private static List<Object> render(final SplashLoader loader, final String slotId) throws InterruptedException {
        final List<Object> answers = new ArrayList<>();
        offMain(() -> loader.renderSplash(null, slotId, new SplashLoader.LoadListener() {
            @Override
            public void onLoaded(SplashAdData ad) {
                answers.add(ad);
            }

            @Override
            public void onLoadFailed() {
                answers.add("failed");
            }
        }));
        return answers;
    }

    @Test
    public void cachedSplashAdIsServedOnceFromTheStore() throws Exception {
        SplashPreloader preloader = new SplashPreloader();
        long inAnHour = System.currentTimeMillis() / 1000 + 3600;
        AdRequest served = ad("r1", inAnHour);
        offMain(() -> preloader.requestInternal(served, new AdSlot2("887010", 3), false));

        List<Object> first = render(new SplashPreloader(), "887010");
        assertEquals(1, first.size());
        assertNotNull(first.get(0));
        assertEquals("the served entry is used up", "failed", render(new SplashPreloader(), "887010").get(0));
    }

    @Test
    public void expiredAdIsNotServed() throws Exception {
        SplashPreloader preloader = new SplashPreloader();
        AdRequest expired = ad("r2", System.currentTimeMillis() / 1000 - 1);
        offMain(() -> preloader.requestInternal(expired, new AdSlot2("887011", 3), false));

        assertEquals("failed", render(preloader, "887011").get(0));
    }
}
