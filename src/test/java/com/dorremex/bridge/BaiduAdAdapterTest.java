package com.dorremex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.qhx.ssewm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.overlay.AdBridge;
import ad.overlay.AdError;
import ad.overlay.AdItem;
import ad.overlay.AdManager;
import ad.overlay.AdManager2;
import ad.overlay.AdSource;
import ad.overlay.AdErrorInfo;
import ads.express.callback.AdContainerHolder;
import ads.express.callback.AdFlags;

/** The Baidu adapter as the app's ad facade drives it: SDK start, the cold-start splash, an interstitial with its bid. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdAdapterTest {
    private Activity activity;
    private BaiduAdAdapter adapter;

    @Before
    public void setUp() throws Exception {
        // the app's start has brought up the mediation; ads open over the launcher screen
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // the hidden adapter names all read as "": the Baidu adapter is filed under that name
        adapter = new BaiduAdAdapter();
        AdManager2.getDefault().addAdapter(adapter);
    }

    @Test
    public void networkStartThenSplashOverTheStartPageUntilDismissed() {
        assertTrue(AdManager2.getDefault().initNetwork(adapter.getName(), "bd-app"));
        assertTrue(AdFlags.enabled);

        adapter.openSplash("b-splash-1", "bd-app", "", "");
        ViewGroup container = activity.findViewById(R.id.elk);
        assertNotNull(container);
        // the start page first, the ad laid over it once loaded
        assertEquals(1, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, container.getChildCount());

        // the splash ends: its container and the white frame around it leave the screen and the launcher's page stays
        ViewGroup frame = (ViewGroup) container.getParent();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertNull(AdContainerHolder.instance.adContainer.getParent());
        assertNull(frame.getParent());
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);

        // a second splash finds its container again and shows its ad
        adapter.openSplash("b-splash-2", "bd-app", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.elk)).getChildCount());
    }

    /** What the app's side hears of one item: the bridge's item listener and the facade's param callback. */
    private static List<String> listen(AdItem item) {
        final List<String> seen = new ArrayList<>();
        AdBridge.getBridge().registerIdListener(item, new AdBridge.ItemListener() {
            public void onItemLoaded(AdItem i) { seen.add("loaded"); }
            public void onItemError(AdItem i, AdErrorInfo error) { seen.add("error"); }
            public void onItemFail(AdErrorInfo error) { seen.add("fail"); }
            public void onItemOpen(AdItem i) { seen.add("open"); }
            public void onItemClose(AdItem i) { seen.add("close"); }
            public void onItemShow(AdItem i) { seen.add("show"); }
        });
        AdManager.getInstance().setSingleADParamCallback(new AdManager.AdParamCallback() {
            public void onAdOpenFail(AdItem i, AdSource source, AdError error) { }
            public void onAdNativeLoaded(AdItem i) { }
            public void onAdStatusChange(AdItem i, int status) { seen.add("status:" + status); }
            public void onAdClicked(AdItem i) { seen.add("click"); }
        });
        return seen;
    }

    @Test
    public void anItemOpenedThroughTheFacadeWinsItsBidIsShownAsAnInterstitialAndCloses() {
        // the hidden type names all read as "": the Baidu adapter takes such an item as its first type, the interstitial
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"\",\"source\":\"\",\"codeId\":\"b-int-1\",\"bidding\":true,\"floorPrice\":80}");
        List<String> seen = listen(item);

        assertTrue(AdManager.getInstance().openAD(item, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // the network's price (100) reaches the floor: the item wins, opens and is shown
        assertEquals(100, item.getPrice());
        assertEquals(AdItem.STATUS_SHOWN, item.getStatus());
        assertTrue(seen.contains("show"));

        AdManager2.getDefault().closeAd(item);
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
        assertEquals("close", seen.get(seen.size() - 1));
    }

    @Test
    public void anItemOpenedThroughTheBridgeBelowItsFloorPriceLosesTheBidAndIsNeverShown() {
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"\",\"source\":\"\",\"codeId\":\"b-int-2\",\"bidding\":true,\"floorPrice\":500}");
        List<String> seen = listen(item);

        // the bridge is the native-ad presenters' way in: a placement key, the item, where it opens
        AdBridge.getBridge().openAd("b-place", item, AdManager2.getDefault().createAdListener(item), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdItem.STATUS_DISCARDED, item.getStatus());
        assertFalse(seen.contains("show"));
        assertTrue(seen.contains("status:" + AdItem.STATUS_DISCARDED));
    }

    @Test
    public void aRewardedVideoReportsItsRewardOnlyWhenPlayedThrough() {
        // the Baidu adapter's reward loader (its reward format is one the hidden type names can't pick here)
        ads.express.callback.RewardVideoLoader loader = new ads.express.callback.RewardVideoLoader();
        AdItem played = AdManager2.getDefault().getAd("{\"type\":\"video\",\"source\":\"\",\"codeId\":\"b-rv-1\"}");
        AdItem skipped = AdManager2.getDefault().getAd(
                "{\"type\":\"video\",\"source\":\"\",\"codeId\":\"b-rv-2\",\"content\":\"rv\"}");
        loader.requestAd(played);
        shadowOf(Looper.getMainLooper()).idle();
        loader.currentAd = null;
        loader.requestAd(skipped);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(played.isReady());

        // played through: the reward is verified, and the close after it is a rewarded close
        List<String> playedSeen = listen(played);
        loader.loadedAds.get(played.getId()).show();
        assertTrue(played.isRewarded());
        loader.loadedAds.get(played.getId()).close();
        assertEquals(AdItem.STATUS_CLOSED, played.getStatus());
        assertFalse(playedSeen.contains("error"));

        // closed before any reward: the app hears of a failed show, then of the close; no reward
        loader.rewarded = false;
        List<String> skippedSeen = listen(skipped);
        loader.loadedAds.get(skipped.getId()).close();
        assertFalse(skipped.isRewarded());
        assertEquals("[error, status:" + AdItem.STATUS_CLOSED + ", close]", skippedSeen.toString());
    }
}
