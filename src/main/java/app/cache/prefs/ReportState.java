package app.cache.prefs;

/** Whether a reward is being reported: set when a reward video grants it, reset when an open fails. */
public final class ReportState {
    private static volatile boolean reporting;

    private ReportState() {
    }

    public static void setReporting(boolean value) {
        reporting = value;
    }

    public static void resetReporting() {
        reporting = false;
    }
}
