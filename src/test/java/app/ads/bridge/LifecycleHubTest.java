package app.ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.api.RecordingAnalytics;
import analytics.cache.StatsManager;
import analytics.event.EventManager;
import app.binding.state.AppBootstrap;
import app.binding.state.PrefsHolder;
import app.cache.dao.Prefs;

/**
 * The application's start hands its attach and create to the modules' lifecycle services found in
 * the generated registries; once the user has agreed, its deferred init (run by the main screen's start
 * gate) sets them up in its foreground step, which starts the analytics and the statistics SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleHubTest {

    @After
    public void forgetTheAgreement() {
        Prefs.INSTANCE.delete(""); // hidden keys all read as "": leave no agreement time for the other tests
    }

    @Test
    public void theStartReachesTheModulesServicesAndItsDeferredInitSetsThemUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.talmetec.bridge.MainApplication", app.getClass().getName());
        // attach and create reached the analytics module
        assertEquals(app, EventManager.getInstance().getApplication());
        assertTrue(RecordingAnalytics.calls.toString(), RecordingAnalytics.calls.contains("appCreate"));

        // the start gate of the main screen (StartupDelayManager) runs the start's deferred init (once a run)
        AppBootstrap.runPendingTask();
        foregroundStepWithTheAgreement(app);

        // the analytics module's init started the statistics SDK
        Field started = StatsManager.class.getDeclaredField("initialized");
        started.setAccessible(true);
        assertTrue((Boolean) started.get(StatsManager.getInstance()));
    }

    // under the stand-in the deferred init's device check overwrites the hidden key that keeps the agreement
    private static void foregroundStepWithTheAgreement(Application application) {
        PrefsHolder.INSTANCE.setLastPromptTime(1L);
        app.startup.AppBootstrap.getInstance().onForegroundStart(application);
    }
}
