package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.ads.gdtadapter.GdtMediationAdapter;
import com.qhx.ssewm.R;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdError;
import ad.overlay.AdItem;
import ad.overlay.AdManager;
import ad.overlay.AdManager2;

/** The GDT jobs through the agents that the GDT adapter drives: splash, interstitial, reward, banner. */
@RunWith(RobolectricTestRunner.class)
public class GdtAgentsTest {
    static class Events implements AdManager2.ItemEvents {
        final List<String> seen = new ArrayList<>();
        public void onLoadEnd(int index, String key, AdItem item) { seen.add("ready"); }
        public void onLoadFail(AdItem item, AdError error) { seen.add("fail"); }
        public void onShow(AdItem item) { seen.add("show"); }
        public void openSuccess(AdItem item) { seen.add("opened"); }
        public void openFail(AdItem item, AdError error) { seen.add("openFail"); }
        public void onClicked(AdItem item) { seen.add("click"); }
        public void onADReward(AdItem item) { seen.add("reward"); }
        public void changeStatus(AdItem item) { seen.add("status:" + item.getStatus()); }
        public void onDiscard(AdItem item) { seen.add("discard"); }
        public void onNativeLoaded(AdItem item) { seen.add("native"); }
        public void setADInitState(boolean state, String key) { }
    }

    private Activity activity;
    private Events events;

    @Before
    public void setUp() throws Exception {
        // the app's start has brought up the mediation; ads open over the launcher screen
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        events = new Events();
        AdManager2.getDefault().setItemEvents(events);
    }

    @After
    public void tearDown() {
        // the app's facade takes the mediation's events again, as the start set it
        AdManager2.getDefault().setItemEvents(AdManager.getInstance());
    }

    private static AdItem item(String type, String codeId) {
        return AdManager2.getDefault().getAd("{\"type\":\"" + type + "\",\"source\":\"gdt\",\"codeId\":\"" + codeId + "\"}");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashShowsOverTheStartPageAndReportsPresentAndClick() {
        int before = AdItem.getEvents().size();
        // app name "" is the GDT template splash (the hidden names read as "")
        new GdtMediationAdapter().openSplash("9001", "1200001", "", "");
        idle();

        ViewGroup container = activity.findViewById(R.id.elk);
        assertNotNull(container);
        List<String> reported = new ArrayList<>();
        for (AdItem.EventRecord record : AdItem.getEvents().subList(before, AdItem.getEvents().size())) {
            reported.add(record.event + ":" + record.slot);
        }
        assertEquals("[LOADED:9001, READY:9001, PRESENT:9001]", reported.toString());

        container.getChildAt(container.getChildCount() - 1).performClick();
        AdItem.EventRecord last = AdItem.getEvents().get(AdItem.getEvents().size() - 1);
        assertEquals(AdItem.AdEvent.CLICK, last.event);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        GdtInterstitialAdapter agent = new GdtInterstitialAdapter();
        AdItem item = item("plaque", "7001");
        agent.loadAd(item);
        idle();
        assertEquals(AdItem.STATUS_LOADED, item.getStatus());

        agent.show(item, AdManager2.getDefault().createAdListener(item));
        assertEquals(AdItem.STATUS_SHOWN, item.getStatus());
        agent.closeAd(item);
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
        assertTrue(events.seen.contains("show"));
    }

    @Test
    public void rewardedVideoReportsTheRewardThenCloses() {
        GdtRewardVideoAdapter agent = new GdtRewardVideoAdapter();
        AdItem item = item("video", "8001");
        agent.queueAd(item);
        idle();
        RewardVideoAD ad = GdtRewardVideoAdapter.getAds(agent).get(item.getId());
        assertNotNull(ad);

        agent.showAdInActivity(item, AdManager2.getDefault().createAdListener(item));
        assertTrue(GdtRewardVideoAdapter.isRewarded(agent));
        assertTrue(events.seen.contains("reward"));
        ad.close();
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
    }

    @Test
    public void bannerIsLaidInTheActivityAndGoesOnDestroy() {
        BannerAdController agent = new BannerAdController();
        AdItem item = item("banner", "6001");
        agent.showBanner(item, AdManager2.getDefault().createAdListener(item));
        idle();
        ViewGroup banner = activity.findViewById(R.id.i7a);
        assertNotNull(banner);
        assertEquals(1, banner.getChildCount());

        agent.destroyBanner(item);
        assertNull(activity.findViewById(R.id.i7a));
    }

    @Test
    public void nativeSplashLaysItsCountdownOverTheStartPageAndATapClosesIt() {
        int before = AdItem.getEvents().size();
        // an app name other than the template's ("" here) is the GDT self-rendered splash
        GdtMediationAdapter adapter = new GdtMediationAdapter();
        adapter.openSplash("9101", "1200001", "", "native");
        android.view.View countDown = activity.findViewById(R.id.x0z);
        assertNotNull(countDown);
        assertTrue(NativeSplashAd.getInstance().loading);
        idle();

        // the native ad loaded for the placement (its picture is not fetched here: the loader's hidden URL parts read as "")
        AdItem.EventRecord loaded = AdItem.getEvents().get(before);
        assertEquals(AdItem.AdEvent.LOADED, loaded.event);
        assertEquals("9101", loaded.slot);

        // a tap on the countdown before the ad was exposed ends the splash
        countDown.performClick();
        assertNull(activity.findViewById(R.id.x0z));
        assertEquals(false, NativeSplashAd.getInstance().loading);
    }

    @Test
    public void fullScreenVideoLoadsAndShowsInTheCurrentActivity() {
        GdtFullScreenVideoAdapter agent = new GdtFullScreenVideoAdapter();
        AdItem item = item("fullvideo", "7101");
        agent.loadAd(item);
        idle();
        assertEquals(AdItem.STATUS_LOADED, item.getStatus());

        agent.showAd(item, AdManager2.getDefault().createAdListener(item));
        assertEquals(AdItem.STATUS_SHOWN, item.getStatus());
        assertTrue(events.seen.contains("show"));
    }

    @Test
    public void expressAdIsRenderedDrawnIntoTheTemplateAndItsLaidOutWidthIsSavedForTheNextLoad() {
        // the express width saved once a view was laid out (ViewSizeListener); its hidden file and key read as ""
        app.assets.config.SharedPrefsHelper.putInt2("", "", 360);
        NativeExpressLoader agent = new NativeExpressLoader();
        AdItem item = item("msgmodel", "5101");
        agent.loadAd(item);
        idle();

        assertTrue(item.isReady());
        ads.nativead.view.NativeAdData data = (ads.nativead.view.NativeAdData) item.getAdData();
        assertNotNull(data.getMediaView());

        // drawn into the app's template over the screen, then laid out: its width is saved for the next load
        AdManager.getInstance().showMsgAD(data, "v");
        idle();
        android.view.View shown = (android.view.View) AdManager2.getDefault().getTemplates().getShownAd(item.getId());
        assertEquals(activity.findViewById(android.R.id.content), shown.getParent());
        int saved = app.assets.config.SharedPrefsHelper.getInt("", "", 0);
        assertEquals(NativeExpressLoader.getWidth(agent), saved);
        assertTrue(saved > 0 && saved != 360);
    }

    @Test
    public void nativeAdBecomesTheItemsNativeData() {
        NativeAdBinder agent = new NativeAdBinder();
        AdItem item = item("native", "5201");
        agent.loadAd(item);
        idle();

        assertTrue(item.isReady());
        ads.nativead.view.NativeAdData data = (ads.nativead.view.NativeAdData) item.getAdData();
        assertEquals("Ad", data.getTitle());
        assertNotNull(NativeAdBinder.getAdCache(agent).get(item.getId()));
    }

    @Test
    public void biddingNativeAdBelowItsFloorLosesAndIsDropped() {
        NativeAdBinder agent = new NativeAdBinder();
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"native\",\"source\":\"gdt\",\"codeId\":\"5202\",\"bidding\":true,\"floorPrice\":1000000}");
        agent.loadAd(item);
        idle();

        assertEquals(AdItem.STATUS_DISCARDED, item.getStatus());
        assertNull(NativeAdBinder.getAdCache(agent).get(item.getId()));
    }
}
