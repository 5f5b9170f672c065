package ad.splash;

import app.assets.config.AppLog2;

/**
 * Log helper of the ad flow for messages that may be longer than one log line holds (whole ad
 * JSON answers): {@link #logLong} hands the message to the app's logger in pieces.
 */
public final class LongLog {
    /** The most characters one log line carries. */
    static final int CHUNK = 3000;

    private LongLog() {
    }

    public static void logLong(String tag, String message) {
        if (message == null) {
            AppLog2.debug(tag, "null");
            return;
        }
        for (int start = 0; start < message.length(); start += CHUNK) {
            AppLog2.debug(tag, message.substring(start, Math.min(message.length(), start + CHUNK)));
        }
        if (message.isEmpty()) {
            AppLog2.debug(tag, message);
        }
    }
}
