package app.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tab of the main screen's tab bar (TabPagerLayout makes one per tab). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabItemViewTest {

    @Test
    public void aTabAttachedAgainKeepsOneCopyOfItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout bar = new FrameLayout(activity);
        activity.setContentView(bar);
        TabItemView tab = new TabItemView(activity, null, 0);
        tab.setTextColors(R.color.f38);

        bar.addView(tab);
        bar.removeView(tab);
        bar.addView(tab);

        assertEquals(1, tab.getChildCount());
    }
}
