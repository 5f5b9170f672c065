package ad.splash;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;

/** Bidding ads whose SDK hands back no extra info map: their load is reported failed, not crashed on. */
@RunWith(RobolectricTestRunner.class)
public class BiddingExtraInfoTest {
    @Before
    public void setUp() {
        Robolectric.buildActivity(android.app.Activity.class).setup();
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
}
