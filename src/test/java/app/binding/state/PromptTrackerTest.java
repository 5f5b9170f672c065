package app.binding.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.device.info2.ProviderHolder;
import app.di.AppProvider;
import app.info.AppInfo;
import app.ui.base3.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each launch is counted; the first launch's time is stored. */
@RunWith(RobolectricTestRunner.class)
public class PromptTrackerTest {

    @Before
    public void startsTheAppsContext() {
        // What the app's start (AppStartup.init) hands to AppContextHolder.
        AppContextHolder.INSTANCE.setProvider(new AppProvider() {
            @Override
            public Application getApplication() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public AppInfo getAppInfo() {
                return ProviderHolder.getInstance().getProvider();
            }
        });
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
