package app.assets.config;

/** The name under which some callers reach the app's logger {@link Logger2}: each member hands on. */
public final class AppLog {
    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Logger2.logDebug(tag, message);
    }
}
