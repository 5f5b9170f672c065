package app.clipboard.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.fenmenix.popup.PanelRecords.RiskInfo;

@RunWith(RobolectricTestRunner.class)
public class ClipboardPanelTest {
    private static void press(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
    }

    @Test
    public void listsItsRecordsCopiesThemAllAndClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardPanel panel = new ClipboardPanel(activity);
        activity.setContentView(panel);
        View empty = panel.findViewById(R.id.phn);

        panel.addItemData(new RiskInfo("UA-one", "dev-1", "10.0.0.1", "aa:bb", 1_000L));
        panel.addItemData(new RiskInfo("UA-two", "dev-2", "10.0.0.2", "cc:dd", 2_000L));
        ShadowLooper.idleMainLooper();
        assertEquals(2, panel.getDataSize());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, panel.getRecycleView().getVisibility());

        press(panel.getCopyAllView());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("UA-one") && copied.contains("dev-2") && copied.contains("10.0.0.2") && copied.contains("aa:bb"));

        press(panel.getClearView());
        ShadowLooper.idleMainLooper();
        assertEquals(0, panel.getDataSize());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
