package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.qhx.ssewm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lifecycle3.ActivityTracker;
import app.ui.base3.TestAppProvider;

/** The exit dialog: "leave" closes it and every activity the tracker saw created; "stay" only closes it. */
@RunWith(RobolectricTestRunner.class)
public class ItemDialogFragmentTest {
    private AppCompatActivity first;
    private AppCompatActivity second;
    private ItemDialogFragment dialog;

    @Before
    public void show() {
        Application app = RuntimeEnvironment.getApplication();
        TestAppProvider.install();
        ActivityTracker.INSTANCE.getCreatedActivities().clear();
        app.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        first = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        second = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new ItemDialogFragment();
        dialog.show(second.getSupportFragmentManager(), "exit");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unregister() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }

    @Test
    public void leavingFinishesEveryTrackedActivity() {
        dialog.getDialog().findViewById(R.id.h_w).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void stayingOnlyClosesTheDialog() {
        dialog.getDialog().findViewById(R.id.ov5).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(first.isFinishing());
        assertFalse(dialog.isAdded());
    }
}
