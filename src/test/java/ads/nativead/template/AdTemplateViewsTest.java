package ads.nativead.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.core.view.template.FloatingAdView;
import ads.nativead.view.NativeAdData;

/** The self-rendered templates build their views from the ad's data and lay them out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class AdTemplateViewsTest {

    private static NativeAdData adData(Activity activity, String codeId) {
        AdItem item = AdManager2.getDefault().getAd("{\"type\":\"native\",\"source\":\"csj\",\"codeId\":\"" + codeId + "\"}");
        return new NativeAdData(activity, item);
    }

    @Test
    public void floatingAdWithoutPlacementConfigIsNotReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingAdView view = new FloatingAdView(activity, adData(activity, "t1"));
        assertFalse(view.isAdReady());
        assertFalse(new FloatingAdView(activity, new NativeAdData(activity, null)).isAdReady());
    }

    @Test
    public void interstitialWithoutItemIsBuilt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdData data = new NativeAdData(activity, null);
        data.setTitle("Title t2");
        data.setMediaView(new View(activity));
        InterstitialAdView view = new InterstitialAdView(activity, data);
        assertEquals("Title t2", ((TextView) view.findViewById(R.id.h52)).getText().toString());
    }

    @Test
    public void fullScreenTemplateStretchesMediaWithoutTakingRootParams() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdView4 view = new NativeAdView4(activity, adData(activity, "t3"));
        View root = view.findViewById(R.id.sm2);
        View media = view.findViewById(R.id.twe);
        root.setPadding(20, 0, 0, 0);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().width);
        assertNotSame(root.getLayoutParams(), media.getLayoutParams());
        assertEquals(root.getWidth(), media.getWidth());
    }
}
