package app.ui.base3;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's base screen: its start check and what a refused screen does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    public static class RefusedActivity extends BaseActivity {
        boolean refusalHandled;

        @Override
        public boolean shouldAllow() {
            return false;
        }

        @Override
        public void handleNotAllowed() {
            refusalHandled = true;
            super.handleNotAllowed();
        }

        @Override
        public void initContent() {
        }
    }

    @Test
    public void aRefusedScreenGoesThroughItsRefusalHook() {
        RefusedActivity activity = Robolectric.buildActivity(RefusedActivity.class).create().get();

        assertTrue(activity.refusalHandled);
        assertTrue(activity.isFinishing());
    }
}
