package ads.express.callback;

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

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.qhx.ssewm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdError;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.overlay.AdSource;
import ads.nativead.view.NativeAdData;

/** The Baidu loaders that the Baidu adapter drives: full-screen video, feed and express ads. */
@RunWith(RobolectricTestRunner.class)
public class BaiduLoadersTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // the app's start has brought up the mediation; ads open over the launcher screen
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup();
    }

    private static AdItem item(String type, String posId) {
        return AdManager2.getDefault().getAd("{\"type\":\"" + type + "\",\"source\":\"baidu\",\"codeId\":\"" + posId + "\"}");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullScreenVideoLoadsShowsAndCloses() {
        FullScreenAdLoader loader = new FullScreenAdLoader();
        AdItem item = item("fullvideo", "b-full-1");
        loader.loadAd(item);
        idle();
        assertEquals(AdItem.STATUS_LOADED, item.getStatus());

        FullScreenVideoAd ad = loader.loadedAds.get(item.getId());
        ad.show();
        assertEquals(AdItem.STATUS_SHOWN, item.getStatus());
        ad.close();
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
    }

    @Test
    public void feedAdBecomesTheItemsNativeDataWithItsShakeViewAndIsRegisteredWhenDrawnWhereATapReachesTheApp() {
        BaiduNativeAdHolder cache = new BaiduNativeAdHolder();
        AdItem item = item("native", "b-feed-1");
        new BaiduNativeManager(app, item.getPosId()).loadFeedAd(
                new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new FeedAdLoader(cache, item));
        idle();

        assertTrue(item.isReady());
        NativeAdData data = (NativeAdData) item.getAdData();
        assertEquals("Ad", data.getTitle());
        // the media view is the shake layout: the ad's picture beside the SDK's shake view
        ViewGroup media = (ViewGroup) data.getMediaView();
        assertNotNull(media.findViewById(R.id.hrp));
        assertEquals(1, ((ViewGroup) media.findViewById(R.id.oek)).getChildCount());
        assertNotNull(cache.nativeResponses.get(item.getAdId()));

        // drawn into the app's template over the screen, the ad is registered with the SDK and leaves the cache
        ad.overlay.AdManager.getInstance().showMsgAD(data, "v");
        idle();
        android.view.View shown = (android.view.View) AdManager2.getDefault().getTemplates().getShownAd(item.getId());
        assertNotNull(shown.getParent());
        assertNull(cache.nativeResponses.get(item.getAdId()));

        // a tap on the media part, which the ad registered as a click view with the SDK, reaches the app
        final List<String> clicks = new ArrayList<>();
        ad.overlay.AdManager.getInstance().setSingleADParamCallback(new ad.overlay.AdManager.AdParamCallback() {
            public void onAdOpenFail(AdItem i, AdSource source, AdError error) { }
            public void onAdNativeLoaded(AdItem i) { }
            public void onAdStatusChange(AdItem i, int status) { }
            public void onAdClicked(AdItem i) { clicks.add(i.getCodeId()); }
        });
        ((android.view.View) data.getMediaView().getParent()).performClick();
        idle();
        assertEquals("[b-feed-1]", clicks.toString());
    }

    @Test
    public void expressAdIsRenderedIntoTheItemsNativeData() {
        ResponseCache cache = new ResponseCache();
        AdItem item = item("msgmodel", "b-express-1");
        new BaiduNativeManager(app, item.getPosId()).loadExpressAd(
                new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressAdCallback(cache, item));
        idle();

        assertTrue(item.isReady());
        NativeAdData data = (NativeAdData) item.getAdData();
        assertNotNull(data.getMediaView());
    }

    @Test
    public void biddingFullScreenVideoBelowItsFloorLosesSendsItsLossAndIsDropped() {
        FullScreenAdLoader loader = new FullScreenAdLoader();
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"fullvideo\",\"source\":\"baidu\",\"codeId\":\"b-full-2\",\"bidding\":true,\"floorPrice\":1000000}");
        loader.loadAd(item);
        FullScreenVideoAd ad = loader.loadedAds.get(item.getId());
        idle();

        assertEquals(AdItem.STATUS_DISCARDED, item.getStatus());
        assertNotNull(ad.getBiddingLoss());
        assertNull(loader.loadedAds.get(item.getId()));
    }

    @Test
    public void biddingExpressAdWithNoPriceLevelFailsItsLoad() throws Exception {
        Field level = Class.forName("com.baidu.mobads.sdk.api.StandIn").getDeclaredField("standInEcpmLevel");
        level.setAccessible(true);
        Object old = level.get(null);
        level.set(null, "");
        try {
            AdItem item = AdManager2.getDefault().getAd(
                    "{\"type\":\"msgmodel\",\"source\":\"baidu\",\"codeId\":\"b-express-2\",\"bidding\":true}");
            new BaiduNativeManager(app, item.getPosId()).loadExpressAd(
                    new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressAdCallback(new ResponseCache(), item));
            idle();
            assertEquals(AdItem.STATUS_FAILED, item.getStatus());
        } finally {
            level.set(null, old);
        }
    }

    @Test
    public void splashPresentedBeforeItsListenerIsSetIsPassedOver() {
        // no listener item assigned yet: the present call must not throw
        new SplashController().interactionListener.onAdPresent();
    }
}
