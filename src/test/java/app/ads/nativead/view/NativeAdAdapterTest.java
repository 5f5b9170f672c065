package app.ads.nativead.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.template.NativeAdView3;
import ads.nativead.view.NativeAdData;

/** The closeable native renderer: draws the ad into the feed template, shows it in a host, closes it. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {

    @Test
    public void feedAdIsDrawnShownAndClosed() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = AdManager2.getDefault().getAd("{\"type\":\"native\",\"source\":\"csj\",\"codeId\":\"f1\"}");
        NativeAdData data = new NativeAdData(activity, item);
        data.setTitle("Feed f1");
        data.setDesc("About f1");

        NativeAdAdapter adapter = new NativeAdAdapter();
        View view = adapter.createAdView(activity, data);
        assertTrue(view instanceof NativeAdView3);
        assertEquals("Feed f1", ((TextView) view.findViewById(R.id.o6k)).getText().toString());
        assertEquals("About f1", ((TextView) view.findViewById(R.id.g2a)).getText().toString());

        final FrameLayout host = new FrameLayout(activity);
        adapter.showAd(new AdHost() {
            @Override public Activity getActivity() { return activity; }
            @Override public void addAdView(View v, String source) { host.addView(v); }
        });
        adapter.closeAd();
        assertNull(view.getParent());
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
    }
}
