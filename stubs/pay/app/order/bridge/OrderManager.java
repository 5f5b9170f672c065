/* Stand-in for the pay service SDK (app.order.bridge fee/order classes, not in this tree and not
 * rebuilt): called members only. It never takes a payment: the order dialog is not made and the
 * order answers unpaid at once. */
package app.order.bridge;

public final class OrderManager {
    public interface OrderCallback {
        void onPayResult(PayParams params);
    }

    private static final OrderManager INSTANCE = new OrderManager();

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    /** No pay dialog here: the order answers unpaid (-2) through the callback, and no dialog is handed back. */
    public MessageDialog createPayDialog(PayParams params, OrderCallback callback) {
        params.setResultCode(-2);
        callback.onPayResult(params);
        return null;
    }
}
