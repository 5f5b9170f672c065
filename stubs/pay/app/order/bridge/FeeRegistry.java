/* Stand-in for the pay service SDK (app.order.bridge fee/order classes, not in this tree and not
 * rebuilt): called members only. It never takes a payment: no channel loads its fee info, no order
 * is recorded, so every payment answers unpaid. */
package app.order.bridge;

import android.util.SparseArray;

public final class FeeRegistry {
    public interface OrderResultListener {
        void onSuccess(PayParams params);

        void onFail();
    }

    public interface PayResultCallback {
        void onChannelFinish(BasePayChannel channel);

        void onPayOrder(PayParams payParams);
    }

    /** The order state of the pay service: no market, no games, no payment. */
    public static final class OrderState {
        private PayResultCallback payCallback;
        private int paymentMode;
        private int flag;
        private int option;
        private int sdkInt;

        public void applySdkInt(int value) { sdkInt = value; }

        public void submitPay(String outTradeNo, String payFeeNo, int payFeeNoAmt, String productName,
                              String extraContent, String description, int payType, int postData, String extra) {
            PayParams params = new PayParams();
            params.setPayType(payType);
            params.setResultCode(-1);
            if (payCallback != null) {
                payCallback.onPayOrder(params);
            }
        }

        public boolean isMoreGame() { return false; }

        public boolean openAppraise() { return false; }

        public void refresh() { }

        public void recordResult(PayParams params) { }

        public boolean openMarket(String packageName) { return false; }

        public int getMarketType() { return 0; }

        public void setPaymentMode(int mode) { paymentMode = mode; }

        public void setFlag(int value) { flag = value; }

        public void setPayCallback(PayResultCallback callback) { payCallback = callback; }

        public void openExitGame() { }

        public void openMoreGame() { }

        public int getDefaultPayType() { return 0; }

        public boolean isExitGame() { return false; }

        public void applyOption(int value) { option = value; }

        public void close() { }
    }

    private static final FeeRegistry INSTANCE = new FeeRegistry();
    private static final OrderState ORDER_STATE = new OrderState();
    private final SparseArray<BasePayChannel> channels = new SparseArray<>();

    public static FeeRegistry getInstance() {
        return INSTANCE;
    }

    public static OrderState orderState() {
        return ORDER_STATE;
    }

    public void register(BasePayChannel channel) {
        channels.put(channel.getPayType(), channel);
    }

    public BasePayChannel getPayChannel(int payType) {
        return channels.get(payType);
    }
}
