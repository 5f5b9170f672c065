package app.plugin.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application's start (MainApplication → AppStartup.init) has PluginLoader load its start modules
 * by name: the ones in the build are made and kept, those that are not are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginLoaderTest {

    @Test
    public void theApplicationsStartLoadsTheNamedModulesThatExist() throws Exception {
        assertEquals("com.talmetec.bridge.MainApplication", RuntimeEnvironment.getApplication().getClass().getName());

        Field field = PluginLoader.class.getDeclaredField("modules");
        field.setAccessible(true);
        List<?> modules = (List<?>) field.get(PluginLoader.Companion.get());
        List<String> names = new ArrayList<>();
        for (Object module : modules) names.add(module.getClass().getName());

        assertTrue(names.toString(), names.contains("app.image.load.bridge.ImageLoaderInitializer"));
        assertTrue(names.toString(), names.contains("app.activity.tracker.ChargeManager"));
        assertTrue(names.toString(), names.contains("app.logging2.XlogInitializer"));
        // named but not in the build: skipped
        for (String name : names) assertTrue(name, !name.equals("app.init.module.ModuleInitializer"));
    }
}
