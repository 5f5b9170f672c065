package app.ui.base3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The start's activity counter (AppStartup.init registers it): what it tells of the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStartupTest {

    @Test
    public void aScreenSentToTheBackgroundLeavesTheAppNotVisible() {
        AppStartup.ActivityCounter counter = new AppStartup.ActivityCounter();
        AppStartup.ForegroundChecker checker = new AppStartup.ForegroundChecker(counter);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(counter);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(checker.isVisible());

        controller.pause().stop();
        assertFalse(checker.isVisible());
        assertTrue(counter.getLastStoppedTime() > 0);
    }
}
