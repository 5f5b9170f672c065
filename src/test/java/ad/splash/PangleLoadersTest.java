package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.overlay.AdItem;
import ad.overlay.AdManager;
import ad.overlay.AdManager2;
import ads.nativead.view.NativeAdData;

/** The Pangle loaders that the Pangle adapter drives: full-screen and rewarded video, native feed, banner dislike. */
@RunWith(RobolectricTestRunner.class)
public class PangleLoadersTest {
    private Activity activity;
    /** The items whose reward the app side heard of, once per report. */
    private final List<AdItem> rewards = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app's facade still hears every report; the rewards among them are noted
        AdManager2.getDefault().setItemEvents((AdManager2.ItemEvents) Proxy.newProxyInstance(
                AdManager2.ItemEvents.class.getClassLoader(), new Class<?>[]{AdManager2.ItemEvents.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onADReward")) {
                        rewards.add((AdItem) args[0]);
                    }
                    return method.invoke(AdManager.getInstance(), args);
                }));
    }

    @After
    public void tearDown() {
        // the app's facade takes the mediation's events again, as the start set it
        AdManager2.getDefault().setItemEvents(AdManager.getInstance());
    }

    private static AdItem item(String type, String codeId) {
        return AdManager2.getDefault().getAd("{\"type\":\"" + type + "\",\"source\":\"csj\",\"codeId\":\"" + codeId + "\"}");
    }

    @Test
    public void fullScreenVideoLoadsThenPlaysAndClosesAndIsForgotten() {
        FullScreenVideoLoader loader = new FullScreenVideoLoader();
        AdItem item = item("fullvideo", "f100");
        loader.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATUS_LOADED, item.getStatus());
        TTFullScreenVideoAd ad = loader.adCache.get(item.getId());
        assertNotNull(ad);

        // as the adapter opens it: its interaction listener, then the show in the top activity
        ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoListener(loader, item));
        ad.showFullScreenVideoAd(activity);
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);

        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
        assertNull(loader.adCache.get(item.getId()));
    }

    @Test
    public void biddingFullScreenVideoWhosePriceCannotBeReadFailsItsLoadWithoutBeingReady() {
        FullScreenVideoLoader loader = new FullScreenVideoLoader();
        // the price is read from the ad's extra info under a hidden key (""), under which the ad carries none
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"fullvideo\",\"source\":\"csj\",\"codeId\":\"f101\",\"bidding\":true,\"floorPrice\":10}");
        loader.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdItem.STATUS_FAILED, item.getStatus());
        assertFalse(item.isReady());
    }

    @Test
    public void rewardedVideoReportsItsRewardOnceWhetherVerifiedOrOnlyCompletedThenClosesAndIsForgotten() {
        RewardVideoLoader loader = new RewardVideoLoader();
        AdItem item = item("rewardvideo", "r600");
        loader.loadRewardAd(item);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        TTRewardVideoAd ad = loader.adCache.get(item.getAdId());
        assertNotNull(ad);

        // as the adapter opens it: its interaction listener, then the show; the video plays to its end
        ad.setRewardAdInteractionListener(new RewardAdListener(loader, item, ad));
        ad.showRewardVideoAd(activity);
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);

        // the SDK verified the reward, then the close found it verified: one reward
        assertTrue(item.isRewarded());
        assertEquals(1, rewards.size());
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
        assertNull(loader.adCache.get(item.getAdId()));

        // a video that the SDK completes without verifying its reward: the close grants it, once
        AdItem unverified = item("rewardvideo", "r601");
        loader.loadRewardAd(unverified);
        shadowOf(Looper.getMainLooper()).idle();
        RewardAdListener listener = new RewardAdListener(loader, unverified, loader.adCache.get(unverified.getAdId()));
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
        assertTrue(unverified.isRewarded());
        assertEquals(2, rewards.size());
        assertSame(unverified, rewards.get(1));
    }

    @Test
    public void feedAdBecomesTheItemsNativeDataWithTitleTextAndPicture() {
        FeedAdLoader loader = new FeedAdLoader();
        AdItem item = item("native", "n200");
        loader.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(item.isReady());
        NativeAdData data = (NativeAdData) item.getAdData();
        assertEquals("Ad n200", data.getTitle());
        assertEquals("A plain stand-in ad", data.getDesc());
        assertEquals("Open", data.getButtonText());
        assertEquals(1, data.getImageUrls().size());
        assertNotNull(loader.loadedAds.get(item.getAdKey()));
    }

    @Test
    public void feedAdWithoutExtraInfoIsStillDeliveredOrFailedWhenBidding() {
        FeedAdLoader loader = new FeedAdLoader();
        AdItem first = item("native", "n210");
        loader.loadAd(first);
        shadowOf(Looper.getMainLooper()).idle();
        // the same ad as the SDK may give it: no extra info map at all
        TTFeedAd real = loader.loadedAds.get(first.getAdKey());
        TTFeedAd ad = (TTFeedAd) Proxy.newProxyInstance(TTFeedAd.class.getClassLoader(), new Class<?>[]{TTFeedAd.class},
                (proxy, method, args) -> method.getName().equals("getMediaExtraInfo") ? null : method.invoke(real, args));

        AdItem item = item("native", "n211");
        new FeedAdListener(loader, item).onFeedAdLoad(Collections.singletonList(ad));
        assertTrue(item.isReady());

        // bidding, its price cannot be read: the load fails
        AdItem bidding = bidding("native", "n212");
        new FeedAdListener(loader, bidding).onFeedAdLoad(Collections.singletonList(ad));
        assertEquals(AdItem.STATUS_FAILED, bidding.getStatus());
    }

    /** An ad of the given SDK type that answers null to every call (so no media extra info). */
    private static <T> T bare(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> null));
    }

    private static AdItem bidding(String type, String codeId) {
        return AdManager2.getDefault().getAd(
                "{\"type\":\"" + type + "\",\"source\":\"csj\",\"codeId\":\"" + codeId + "\",\"bidding\":true}");
    }

    @Test
    public void expressAdLoadedWithoutExtraInfoGoesOnToReportItsFailure() {
        AdItem item = bidding("banner", "b900");
        // no host to show it in: the load is reported failed
        new NativeExpressLoadListener(new ExpressAdCache(), item, null)
                .onNativeExpressAdLoad(Collections.singletonList(bare(TTNativeExpressAd.class)));

        assertEquals(AdItem.STATUS_FAILED, item.getStatus());
    }

    @Test
    public void splashRenderedWithoutExtraInfoFailsItsBidForWantOfAPrice() {
        AdItem item = bidding("splash", "s900");
        new SplashAdListener(SplashAdManager.getInstance(), item).onSplashRenderSuccess(bare(CSJSplashAd.class));

        assertEquals(AdItem.STATUS_FAILED, item.getStatus());
    }

    @Test
    public void splashFeedAdWithoutAPictureClosesTheSplash() {
        SplashAdController controller = new SplashAdController();
        controller.rootLayout = new android.widget.RelativeLayout(activity);
        TTFeedAd ad = (TTFeedAd) Proxy.newProxyInstance(TTFeedAd.class.getClassLoader(), new Class<?>[]{TTFeedAd.class},
                (proxy, method, args) -> method.getName().equals("getImageList") ? new ArrayList<TTImage>() : null);
        new SplashFeedAdListener(controller, "s900", activity).onFeedAdLoad(Collections.singletonList(ad));

        assertNull(controller.rootLayout);
    }

    @Test
    public void dislikedBannerIsRemovedFromTheCache() {
        ExpressAdCache cache = new ExpressAdCache();
        AdItem item = item("banner", "b300");
        android.view.View banner = new android.view.View(activity);
        AdManager2.getDefault().createAdListener(item).addAdView(banner, "banner");
        cache.views.put(item.getId(), banner);
        new DislikeCallback2(cache, item).onSelected(0, "not interested", false);

        assertNull(banner.getParent());
        assertNull(cache.views.get(item.getId()));
        assertNull(cache.ads.get(item.getId()));
    }

    @Test
    public void emptyExpressAdListFailsTheLoad() {
        AdItem item = item("banner", "b310");
        new NativeExpressAdCallback(new ExpressAdCache(), item).onNativeExpressAdLoad(new ArrayList<>());

        assertEquals(AdItem.STATUS_FAILED, item.getStatus());
    }

    @Test
    public void expressAdIsRenderedAndTheFacadeDrawsItIntoTheAppsNativeTemplate() {
        NativeExpressLoader loader = new NativeExpressLoader();
        // the hidden extra keys all read as "": the one "" entry is the express width the loader reads (0: the layout's)
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"msgmodel\",\"source\":\"csj\",\"codeId\":\"x400\",\"\":\"0\"}");
        loader.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();

        // the rendered express view is the item's native data
        assertTrue(item.isReady());
        NativeAdData data = (NativeAdData) item.getAdData();
        assertNotNull(data.getMediaView());
        assertNotNull(loader.loadedAds.get(item.getAdId()));

        // the app's facade draws the held native source into its template over the current screen
        ad.overlay.AdManager.getInstance().showMsgAD(data, "v");
        View shown = (View) AdManager2.getDefault().getTemplates().getShownAd(item.getId());
        assertNotNull(shown);
        assertSame(activity.findViewById(android.R.id.content), shown.getParent());
    }

    @Test
    public void drawAdIsSizedToTheScreenLoadedAndRenderedAsTheItemsNativeData() {
        // the loader reads the window manager under a hidden service name, which the string stand-in
        // reads as "": this screen's window manager is filed under that name
        ((org.robolectric.shadows.ShadowContextImpl) org.robolectric.shadow.api.Shadow.extract(activity.getBaseContext()))
                .setSystemService("", activity.getWindowManager());
        AdItem item = item("draw", "d500");
        new ExpressDrawAdLoader().loadDrawAd(item);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(item.isReady());
        NativeAdData data = (NativeAdData) item.getAdData();
        assertNotNull(data.getMediaView());
    }

    @Test
    public void drawAdWithNoActivityOnScreenFailsItsLoad() {
        // the only activity is gone: there is no last activity to size the ad by
        Robolectric.buildActivity(Activity.class).setup().destroy();
        AdItem item = item("draw", "d510");
        new ExpressDrawAdLoader().loadDrawAd(item);

        assertEquals(AdItem.STATUS_FAILED, item.getStatus());
    }

    @Test
    public void bannerOpenedWithoutBiddingIsLoadedRenderedAndLaidInTheScreen() {
        ExpressAdCache cache = new ExpressAdCache();
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"banner\",\"source\":\"csj\",\"codeId\":\"b700\",\"adType\":1}");
        ad.overlay.AdHost host = AdManager2.getDefault().createAdListener(item);
        // as the adapter opens a banner that is not bidding: loaded with the listener that lays it in the host
        com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(
                new com.bytedance.sdk.openadsdk.AdSlot.Builder().setCodeId(item.getCodeId()).setSupportDeepLink(true)
                        .setAdCount(1).setExpressViewAcceptedSize(320, 55.0F).setImageAcceptedSize(640, 100).build(),
                new NativeExpressLoadListener(cache, item, host));
        shadowOf(Looper.getMainLooper()).idle();

        // on screen, the banner reports its show
        assertEquals(AdItem.STATUS_SHOWN, item.getStatus());
        View banner = cache.views.get(item.getIndex());
        assertNotNull(banner);
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());
    }

    @Test
    public void nativeBannerIsLaidAtTheBottomOfTheScreenAndGoesWhenClosed() {
        NativeAdCache cache = new NativeAdCache();
        AdItem item = item("nativebanner", "n800");
        // as the adapter opens a self-rendered native ad: loaded with the listener that lays it in the host
        com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().createAdNative(activity).loadNativeAd(
                new com.bytedance.sdk.openadsdk.AdSlot.Builder().setCodeId(item.getCodeId()).setAdCount(1)
                        .setSupportDeepLink(true).setImageAcceptedSize(690, 690).build(),
                new NativeAdLoadListener(cache, item, AdManager2.getDefault().createAdListener(item)));
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.FrameLayout layout = cache.layouts.get(item.getKey());
        assertNotNull(layout);
        assertSame(activity.findViewById(android.R.id.content), layout.getParent());
        assertEquals(1, layout.getChildCount());

        // the adapter's close empties the layout and forgets it
        cache.closeAd(item);
        assertEquals(0, layout.getChildCount());
        assertNull(cache.layouts.get(item.getKey()));
    }
}
