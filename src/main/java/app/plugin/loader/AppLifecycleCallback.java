package app.plugin.loader;

import android.app.Application;
import android.content.Context;

/**
 * A start-up module that PluginLoader loads by class name and calls along the application's
 * life: attach (attachBaseContext), create (onCreate), init, terminate and trim-memory.
 * Modules are sorted by priority, highest first.
 */
public interface AppLifecycleCallback {

    default int getPriority() {
        return 0;
    }

    default void onAttach(Application application, Context base, boolean isMainProcess) {
    }

    default void onCreate(Application application, boolean isMainProcess) {
    }

    default void onInit(Application application) {
    }

    default void onTerminate(Application application) {
    }

    default void onTrimMemory(Application application, int level) {
    }
}
