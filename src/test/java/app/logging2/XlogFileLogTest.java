package app.logging2;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http.log.LogManager;
import app.plugin.loader.AppLifecycleCallback;
import app.plugin.loader.PluginLoader;

/**
 * The application's start has PluginLoader load XlogInitializer among its modules; attached in the main
 * process (the test JVM's process name can't be read under hidden strings, so the test hands on the main
 * process's flag as PluginLoader does there), the xlog printer opens its log file in the cache folder and the
 * app's log lines (LogManager) are written there.
 */
@RunWith(RobolectricTestRunner.class)
public class XlogFileLogTest {

    @Test
    public void theStartOpensTheFileLogThatTheAppsLinesGoTo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field field = PluginLoader.class.getDeclaredField("modules");
        field.setAccessible(true);
        for (Object module : (List<?>) field.get(PluginLoader.Companion.get())) {
            if (module instanceof XlogInitializer) ((AppLifecycleCallback) module).onAttach(app, app.getBaseContext(), true);
        }

        LogManager.getLogger("net").w("net", "upload retried");

        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        StringBuilder logged = new StringBuilder();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".xlog"));
        for (File file : files) logged.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(logged.toString(), logged.toString().contains("W/net: upload retried"));
    }
}
