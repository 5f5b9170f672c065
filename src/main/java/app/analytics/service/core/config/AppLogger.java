package app.analytics.service.core.config;

import app.assets.config.Logger2;

/** The analytics SDK's logger: the members its network classes call, handed on to the app's {@link Logger2}. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void debugTraced(String tag, String message) {
        Logger2.debugTraced(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Logger2.logDebug(tag, message);
    }
}
