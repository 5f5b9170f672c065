package ads.nativead.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;

/** A native ad drawn into the app's plain native template, registered with its network, then closed. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    @Test
    public void nativeAdIsDrawnIntoTheTemplateRegisteredShownAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = AdManager2.getDefault().getAd("{\"type\":\"native\",\"source\":\"csj\",\"codeId\":\"n1\"}");

        NativeAdData data = new NativeAdData(activity, item);
        data.setTitle("Ad n1");
        View media = new View(activity);
        data.setMediaView(media);
        final List<ViewGroup> registered = new ArrayList<>();
        final List<View> clickViews = new ArrayList<>();
        data.setRegisterListener(new AdActionIds.AdRegisterCallback() {
            @Override
            public void registerAd(ViewGroup container, List<View> views, FrameLayout.LayoutParams logoParams) {
                registered.add(container);
                clickViews.addAll(views);
            }
        });

        NativeAdView view = new NativeAdView(activity, data);
        final boolean[] closed = {false};
        view.setOnCloseListener(() -> closed[0] = true);
        view.showAd(AdManager2.getDefault().createAdListener(item));

        // the ad's media sits in the template's media frame, the template in the activity
        ViewGroup mediaFrame = view.findViewById(R.id.hrp);
        assertSame(mediaFrame, media.getParent());
        assertNotNull(view.getParent());
        assertEquals(1, registered.size());
        assertTrue(clickViews.contains(mediaFrame));

        view.closeAd();
        assertNull(view.getParent());
        assertTrue(closed[0]);
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
    }
}
