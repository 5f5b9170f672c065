package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.qq.e.ads.splash.SplashAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.overlay.AdItem;

/**
 * Bidding: the GDT agents (SplashManager, GdtRewardVideoAdapter, ...) report the auction's
 * outcome for the ad they hold under the item's index. With the hidden class names reading as "",
 * the splash branch is the one reached, by an ad whose class name is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBidReporterTest {

    private SplashAD newSplash() {
        return new SplashAD(RuntimeEnvironment.getApplication(), "pos", null) { };
    }

    @Test
    public void winAndLossAreReportedWithThePriceReadFromTheAd() {
        AdItem item = new AdItem();
        item.setBidding(true);
        SplashAD won = newSplash();
        SplashAD lost = newSplash();
        SparseArray<Object> held = new SparseArray<>();

        held.put(item.getIndex(), won);
        new AdBidReporter().reportWin(held, item);
        assertEquals(won.getECPM(), won.getWinPrice());

        held.put(item.getIndex(), lost);
        new AdBidReporter().reportLoss(held, item);
        assertEquals(1, lost.getLossReason());
        assertTrue("loss is reported above the ad's own price", lost.getLossPrice() > lost.getECPM());
    }

    @Test
    public void nothingIsSentWhenTheItemDoesNotBid() {
        AdItem item = new AdItem();
        SplashAD ad = newSplash();
        SparseArray<Object> held = new SparseArray<>();
        held.put(item.getIndex(), ad);

        new AdBidReporter().reportWin(held, item);
        new AdBidReporter().reportLoss(held, item);

        assertEquals(-1, ad.getWinPrice());
        assertEquals(-1, ad.getLossPrice());
    }
}
