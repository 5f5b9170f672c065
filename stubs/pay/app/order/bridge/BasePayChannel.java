/* Stand-in for the pay service SDK (app.order.bridge fee/order classes, not in this tree and not
 * rebuilt): called members only. It never takes a payment: no channel loads its fee info, no order
 * is recorded, so every payment answers unpaid. */
package app.order.bridge;

import android.app.Activity;
import android.content.Context;

public abstract class BasePayChannel {
    public interface OnPayFinishListener {
        void onFinish(PayParams params);
    }

    private boolean inited;
    private String feeInfo;
    private OnPayFinishListener onPayFinish;

    public abstract String getFeeInfoFileName();

    public abstract int getPayType();

    public abstract int getPayAttribute();

    public abstract boolean init(Context context);

    public abstract void pay(Activity activity, PayParams payParams);

    public boolean isInited() {
        return inited;
    }

    /** Loads the channel's fee info: there is none here, so the channel never becomes ready. */
    public boolean initFeeInfo(Context context) {
        feeInfo = null;
        return false;
    }

    public void onInitFinish() {
        inited = true;
    }

    public String getFeeInfoString() {
        return feeInfo;
    }

    public void setOnBasePayFinish(OnPayFinishListener listener) {
        onPayFinish = listener;
    }

    public void onPayFinish(PayParams params) {
        if (onPayFinish != null) {
            onPayFinish.onFinish(params);
        }
    }
}
