package app.binding.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import app.ui.base3.AppContextHolder;
import app.ui.base3.TestAppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each launch is counted; the first launch's time is stored. */
@RunWith(RobolectricTestRunner.class)
public class PromptTrackerTest {

    @Before
    public void startsTheAppsContext() {
        // What the app's start (AppStartup.init) hands to AppContextHolder.
        TestAppProvider.install();
    }

    @Test
    public void launchesAreCountedAndTheFirstLaunchTimeIsKept() {
        PromptTracker tracker = PromptTracker.INSTANCE;
        int before = tracker.loadState().getLaunchCount();
        long start = System.currentTimeMillis();

        tracker.recordLaunch();
        tracker.recordLaunch();

        PromptTracker.LaunchState state = tracker.loadState();
        assertEquals(before + 2, state.getLaunchCount());
        assertTrue(state.getTime() >= start);
    }
}
