package ads.nativead.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.target.AdConfig;

/** Laying an ad view into the host's container. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAttacherTest {

    @Test
    public void fullScreenAdInContainerInsideLinearLayoutIsMeasured() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        final FrameLayout container = new FrameLayout(activity);
        page.addView(container, new LinearLayout.LayoutParams(100, 100));
        activity.setContentView(page);

        OverlayAttacher attacher = new OverlayAttacher();
        attacher.setHost(new AdConfig() {
            @Override public Activity getActivity() { return activity; }
            @Override public ViewGroup getParent() { return container; }
            @Override public void setToken(Object token) { }
            @Override public boolean matchesToken(Object other) { return false; }
            @Override public void close() { }
        });
        View ad = new View(activity);
        // The full-screen event type is a hidden string, which the string stand-in decodes to "".
        attacher.addAdView(ad, "");
        page.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));

        assertSame(container, ad.getParent());
        assertEquals(LinearLayout.LayoutParams.class, container.getLayoutParams().getClass());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        assertEquals(400, container.getMeasuredHeight());
    }
}
