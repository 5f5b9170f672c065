/* Stand-in for the pay service SDK (app.order.bridge fee/order classes, not in this tree and not
 * rebuilt): called members only. It never takes a payment: no channel loads its fee info, no order
 * is recorded, so every payment answers unpaid. */
package app.order.bridge;

import java.util.HashMap;

public class PayParams {
    private final HashMap<String, String> values;
    private HashMap<String, Object> extras;
    private int mode;
    private int payType;
    private int resultCode;

    public PayParams() {
        this(new HashMap<String, String>());
    }

    public PayParams(HashMap<String, String> values) {
        this.values = values == null ? new HashMap<String, String>() : new HashMap<>(values);
    }

    public static HashMap<String, String> toMap(PayParams params) {
        return new HashMap<>(params.values);
    }

    public String getChannel() { return values.get("channel"); }

    public String getAmount() { return values.get("amount"); }

    public String getReturnUrl() { return values.get("returnUrl"); }

    public String getNotifyUrl() { return values.get("notifyUrl"); }

    public String getBuyerId() { return values.get("buyerId"); }

    public String getDescription() { return values.get("description"); }

    public HashMap<String, Object> getExtras() { return extras; }

    public int getPayType() { return payType; }

    public void setPayType(int payType) { this.payType = payType; }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public int getResultCode() { return resultCode; }

    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
}
