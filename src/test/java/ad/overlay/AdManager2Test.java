package ad.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.bridge.SdkManager;
import app.media.loader.ConfigManager;

/** The mediation core: load through the network's adapter, price auction, open, show, close. */
@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {

    /** An adapter as the network adapters are: it loads through the network and answers on the item. */
    static class NetworkAdapter extends BaseAdAdapter {
        final List<String> calls = new ArrayList<>();
        int price;
        boolean fail;
        AdItem.BiddingCallback callback;
        boolean won;
        boolean lost;

        @Override public String getName() { return "net"; }

        @Override public void checkAD(AdItem ad) { }

        @Override public void loadAdSource(ParamStore paramStore) { calls.add("init:" + paramStore.getAppName()); }

        @Override public void loadAD(final AdItem ad) {
            calls.add("load");
            if (fail) {
                ad.reportFail("40020", "no fill");
                return;
            }
            ad.markLoaded();
            if (ad.isBidding()) {
                ad.setBiddingCallback(new AdItem.BiddingCallback() {
                    @Override public void onWin() { won = true; ad.notifyWin(); }
                    @Override public void onFail() { lost = true; }
                });
                ad.reportPrice(price);
            }
        }

        @Override public void openAD(AdItem ad, AdHost host) {
            calls.add("open");
            host.addAdView(new View(host.getActivity()), "ad");
            ad.onShown();
        }

        @Override public void closeAD(AdItem ad) { calls.add("close"); }
    }

    static class Events implements AdManager2.ItemEvents {
        final List<String> seen = new ArrayList<>();
        public void onLoadEnd(int index, String key, AdItem item) { seen.add("ready"); }
        public void onLoadFail(AdItem item, AdError error) { seen.add("fail:" + error.getCode() + ":" + error.getMsg()); }
        public void onShow(AdItem item) { seen.add("show"); }
        public void openSuccess(AdItem item) { seen.add("opened"); }
        public void openFail(AdItem item, AdError error) { seen.add("openFail"); }
        public void onClicked(AdItem item) { seen.add("click"); }
        public void onADReward(AdItem item) { seen.add("reward"); }
        public void changeStatus(AdItem item) { seen.add("status:" + item.getStatus()); }
        public void onDiscard(AdItem item) { seen.add("discard"); }
        public void onNativeLoaded(AdItem item) { seen.add("native"); }
        public void setADInitState(boolean state, String key) { seen.add("init:" + key + ":" + state); }
    }

    private NetworkAdapter adapter;
    private Events events;
    private Activity activity;

    @Before
    public void setUp() {
        AdManager2 core = AdManager2.getDefault();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new NetworkAdapter();
        core.addAdapter(adapter);
        events = new Events();
        core.setItemEvents(events);
    }

    @After
    public void tearDown() {
        // the app's facade takes the mediation's events again, as the start set it
        AdManager2.getDefault().setItemEvents(AdManager.getInstance());
    }

    private AdItem item(boolean bidding, int floor) {
        return AdManager2.getDefault().getAd("{\"type\":\"plaque\",\"source\":\"net\",\"codeId\":\"p1\",\"bidding\":" + bidding + ",\"floorPrice\":" + floor + "}");
    }

    @Test
    public void networkStartReportsInitState() {
        assertTrue(AdManager2.getDefault().initNetwork("net", "app-1"));
        assertFalse(AdManager2.getDefault().initNetwork("other", "app-2"));
        assertEquals("init:app-1", adapter.calls.get(0));
        assertEquals(2, events.seen.size());
        assertEquals("init:net:true", events.seen.get(0));
        assertEquals("init:other:false", events.seen.get(1));
    }

    @Test
    public void openOfUnloadedItemLoadsThenShowsInCurrentActivity() {
        AdItem item = item(false, 0);
        AdManager2.getDefault().startAd(item, AdManager2.getDefault().createAdListener(item));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[load, open]", adapter.calls.toString());
        assertEquals("[ready, show, opened]", events.seen.toString());
        assertSame(activity, SdkManager.sharedInstance().getTopActivity());
        assertEquals(AdItem.STATUS_SHOWN, item.getStatus());

        item.onClicked();
        AdManager2.getDefault().closeAd(item);
        assertTrue(adapter.calls.contains("close"));
        assertEquals("click", events.seen.get(3));
        assertEquals("status:" + AdItem.STATUS_CLOSED, events.seen.get(4));
    }

    @Test
    public void biddingItemWinsAtFloorPriceAndLosesBelowIt() {
        adapter.price = 120;
        AdItem winner = item(true, 120);
        AdManager2.getDefault().loadAd(winner);
        assertTrue(adapter.won);
        assertTrue(winner.isReady());

        adapter.won = false;
        adapter.price = 80;
        AdItem loser = item(true, 100);
        AdManager2.getDefault().loadAd(loser);
        assertTrue(adapter.lost);
        assertFalse(loser.isReady());
        assertEquals(AdItem.STATUS_DISCARDED, loser.getStatus());
        assertTrue(events.seen.contains("discard"));
        assertEquals(null, AdManager2.getDefault().findById(loser.getId()));
    }

    @Test
    public void loadFailureReachesTheAppWithTheNetworksError() {
        adapter.fail = true;
        AdItem item = item(false, 0);
        AdManager2.getDefault().startAd(item, null);
        assertEquals("[fail:40020:no fill]", events.seen.toString());
        assertFalse(AdManager2.getDefault().tryOpenAd(item, null));
    }

    @Test
    public void winAndLossPricesMoveAwayFromTheNetworksPrice() {
        for (int i = 0; i < 50; i++) {
            int win = ConfigManager.randomShrunkSize(1000);
            int loss = ConfigManager.adjustLossPrice(1000);
            // the winner's price in a Kuaishou loss report
            int ksLossWinner = ConfigManager.toWinEcpm(1000);
            assertTrue(win < 1000 && win >= 950);
            assertTrue(loss > 1000 && loss <= 1100);
            assertTrue(ksLossWinner > 1000 && ksLossWinner <= 1100);
        }
    }
}
