/* Stand-in for the pay service SDK (app.order.bridge fee/order classes, not in this tree and not
 * rebuilt): called members only. It never takes a payment: no channel loads its fee info, no order
 * is recorded, so every payment answers unpaid. */
package app.order.bridge;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The SIM operator type: none here. */
    public static int getSimType(Context context) {
        return 0;
    }
}
