package app.ui.lottie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.qhx.ssewm.R;

import app.view.state.TileItem;

/** The animated native-ad renderer lays an ad's title, description and media into its layout; close reaches the ad's listener. */
@RunWith(RobolectricTestRunner.class)
public class LottieAdViewHolderTest {

    @Test
    public void rendersTheAdIntoItsLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View media = new View(activity);
        TileItem item = new TileItem(1, "Weather today", "Sunny, 21 degrees", media, 0, null, "", "Open", null);
        boolean[] closed = {false};
        item.setClickListener(v -> closed[0] = true);

        View root = new LottieAdViewHolder().createView(activity, parent, item);

        assertEquals("Weather today", ((TextView) root.findViewById(R.id.s2_ad_title)).getText().toString());
        assertEquals("Sunny, 21 degrees", ((TextView) root.findViewById(R.id.s2_ad_desc)).getText().toString());
        assertSame(root.findViewById(R.id.s2_ad_media), media.getParent());
        root.findViewById(R.id.s2_ad_close).performClick();
        assertTrue(closed[0]);
    }
}
