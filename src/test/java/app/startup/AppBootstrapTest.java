package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.event.EventManager;
import app.activity.tracker.WallpaperStateHolder;
import app.binding.state.PrefsHolder;
import app.cache.dao.Prefs;
import app.device.info2.DeviceInfoImpl;
import app.lifecycle3.ActivityTracker;
import app.ui.base3.AppContextHolder;
import app.ui.base3.TestAppProvider;

/**
 * The start's module StartupInitializer hands the application's attach and create to AppBootstrap;
 * the start gate's deferred init (app.binding.state.AppBootstrap.initialize) ends in its foreground
 * start, which registers the device-info provider and starts following the activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    @After
    public void forgetTheAgreement() {
        Prefs.INSTANCE.delete(""); // hidden keys all read as "": leave no agreement time for the other tests
    }

    // a plain application: the program's own start writes the same hidden (all "") keys from other threads
    @Config(application = Application.class)
    @Test
    public void onceTheAgreementIsGivenTheForegroundStartSetsTheSdksUp() throws Exception {
        TestAppProvider.install();
        Field initialized = AppBootstrap.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        AtomicBoolean sdksUp = (AtomicBoolean) initialized.get(AppBootstrap.getInstance());
        sdksUp.set(false); // not yet set up in this run
        PrefsHolder.INSTANCE.setLastPromptTime(1L);

        AppBootstrap.getInstance().onForegroundStart(RuntimeEnvironment.getApplication());

        assertTrue(sdksUp.get());
    }

    @Test
    public void theStartReachesItAndItsForegroundStartFollowsTheActivities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // attach and create went through StartupInitializer → AppBootstrap → the modules' services
        assertEquals(app, EventManager.getInstance().getApplication());

        // the deferred init runs once a process; its last step, as the gate reaches it
        AppBootstrap.getInstance().onForegroundStart(app);

        assertTrue(WallpaperStateHolder.getInstance().getProvider() instanceof DeviceInfoImpl);
        // the activity tracker (DismissAndExitListener's) now gets the application's activity callbacks
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        assertTrue(((List<?>) callbacks.get(AppContextHolder.getApplication())).contains(ActivityTracker.INSTANCE));
    }
}
