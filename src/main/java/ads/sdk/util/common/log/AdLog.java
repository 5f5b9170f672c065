package ads.sdk.util.common.log;

import app.assets.config.AppLog2;

/** The templates' log calls under this name: handed to the ad layer's log (AppLog2). */
public final class AdLog {
    private AdLog() {
    }

    public static void debug(String tag, String message) {
        AppLog2.debug(tag, message);
    }

    public static void logDebug(String tag, String message) {
        AppLog2.logDebug(tag, message);
    }
}
