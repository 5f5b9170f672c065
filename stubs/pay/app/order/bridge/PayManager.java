/* Stand-in for the pay service SDK (app.order.bridge fee/order classes, not in this tree and not
 * rebuilt): called members only. It never takes a payment: no channel loads its fee info, no order
 * is recorded, so every payment answers unpaid. */
package app.order.bridge;

import java.util.HashMap;

public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void orderPay(HashMap<String, Object> order) {
    }

    /** No order passes the validity check here. */
    public HashMap<String, String> getOrderTempInfo() {
        return new HashMap<>();
    }
}
