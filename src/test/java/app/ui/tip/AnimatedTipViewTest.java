package app.ui.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading tip laid over a screen: it shows its message, a tap hides it, and a suppressed tip stays as it is. */
@RunWith(RobolectricTestRunner.class)
public class AnimatedTipViewTest {
    @Test
    public void showsItsMessageOverTheScreenAndATapHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnimatedTipView tip = new AnimatedTipView(activity);
        assertFalse(tip.isVisible());

        tip.showMessage("");
        assertFalse(tip.isVisible());

        tip.showMessage("Loading the page");
        assertTrue(tip.isVisible());
        assertEquals("Loading the page", ((TextView) tip.getOverlayView().findViewById(R.id.mn6)).getText().toString());
        assertTrue(tip.getOverlayView().getParent() == activity.getWindow().getDecorView());

        tip.getOverlayView().performClick();
        assertFalse(tip.isVisible());

        tip.setSuppressed(true);
        tip.showMessage("Ignored");
        assertFalse(tip.isVisible());
    }
}
