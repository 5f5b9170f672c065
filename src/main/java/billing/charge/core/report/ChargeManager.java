package billing.charge.core.report;

import app.assets.config.AppLog2;

/** Records a host-side ad event line (tag, message) in the app's debug log. */
public final class ChargeManager {
    private ChargeManager() {
    }

    public static void recordEvent(String tag, String message) {
        AppLog2.debug(tag, message);
    }
}
