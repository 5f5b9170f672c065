package com.torvelia.init;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding2.WallpaperHelper;
import app.plugin.loader.AppLifecycleCallback;
import app.plugin.loader.PluginLoader;
import app.startup.AppBootstrap;

/**
 * PluginLoader loads ConfigInitializer by name at the start; on the main process it sets the
 * wallpaper helper up and follows the consent state. (With the hidden-string stand-in no process
 * reads as the main one, so the test hands the loaded module the main process's create.)
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigInitializerTest {

    @Test
    public void theStartLoadsItAndOnTheMainProcessItSetsTheWallpaperHelperUpAndFollowsTheConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field field = PluginLoader.class.getDeclaredField("modules");
        field.setAccessible(true);
        AppLifecycleCallback module = null;
        for (Object each : (List<?>) field.get(PluginLoader.Companion.get())) {
            if (each instanceof ConfigInitializer) {
                module = (AppLifecycleCallback) each;
            }
        }
        assertNotNull("the start loaded ConfigInitializer", module);

        module.onCreate(app, true);

        assertTrue(WallpaperHelper.INSTANCE.isInitialized());
        assertTrue(AppBootstrap.getInstance().consentLiveData().hasObservers());
    }
}
