/*
 * Static entry points that pass game and native calls to the order state from
 * FeeRegistry.orderState() and send payment results out to registered callbacks. The shared state
 * is payListener, a single OrderResultListener, and listeners, a list of PayResultCallback
 * objects. registerPayCallback installs a callback on the order state; it hands channel results
 * and orders to native methods, then to each entry of listeners through notifySuccess or
 * notifyFailure. Toasts and int actions are posted to the main thread, and most other methods
 * return the order state's answer directly.
 */
package com.dratera;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.ads.bridge.SdkManager;
import app.util.ThreadUtils;
import app.order.bridge.BasePayChannel;
import app.order.bridge.DeviceUtils;
import app.order.bridge.FeeRegistry;
import app.order.bridge.PayParams;

public class GameSdkBridge {
    /**
     * The single receiver of onSuccess and onFail; setting a new one replaces the old one.
     */
    public static FeeRegistry.OrderResultListener payListener;

    /**
     * Callbacks are notified in insertion order; addListener skips null but allows duplicates, and
     * the notify methods skip null entries.
     */
    public static List<FeeRegistry.PayResultCallback> listeners = new ArrayList<>();

    public static void postSdkIntAction(final int value) {
        // Posted to the main thread, so applySdkInt runs there whichever thread calls this.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FeeRegistry.orderState().applySdkInt(value);
            }
        });
    }

    public static void submitPayResult(String outTradeNo, String payFeeNo, int payFeeNoAmt,
                                       String productName, String extraContent, String description,
                                       int payType, int postData, String extra) {
        // Arguments pass through unchanged and in the same order.
        FeeRegistry.orderState().submitPay(outTradeNo, payFeeNo, payFeeNoAmt, productName,
                extraContent, description, payType, postData, extra);
    }

    public static native void GIsCVgloJYnxCc(String activityClassName);

    public static void showToast(final String msg) {
        // Toast must run on the main thread; it uses the SdkManager context, so SdkManager must
        // hold a context when the Runnable runs.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SdkManager.sharedInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static boolean hasMoreGame() {
        return FeeRegistry.orderState().isMoreGame();
    }

    public static void reportPaymentFailure() {
        // The single listener is told first, then each callback gets a new PayParams whose result
        // code is set to -1.
        if (payListener != null) {
            payListener.onFail();
        }
        PayParams payParams = new PayParams();
        payParams.setResultCode(-1);
        notifyFailure(payParams);
    }

    public static boolean tryOpenAppraise() {
        return FeeRegistry.orderState().openAppraise();
    }

    public static void refreshSdk() {
        FeeRegistry.orderState().refresh();
    }

    public static void dispatchResult(HashMap<String, String> params) {
        // The map is wrapped once, and the same PayParams goes to onSuccess and then to
        // recordResult.
        PayParams payParams = new PayParams(params);
        if (payListener != null) {
            payListener.onSuccess(payParams);
        }
        FeeRegistry.orderState().recordResult(payParams);
    }

    public static boolean tryOpenMarket(String packageName) {
        return FeeRegistry.orderState().openMarket(packageName);
    }

    public static native void TbGtNFBdzIXS();

    public static int queryMarketType() {
        return FeeRegistry.orderState().getMarketType();
    }

    public static void applyPaymentMode(int paymentMode) {
        FeeRegistry.orderState().setPaymentMode(paymentMode);
    }

    public static void notifyEnabled(boolean enabled) {
        // Only true sets flag 1; false leaves the order state unchanged.
        if (enabled) {
            FeeRegistry.orderState().setFlag(1);
        }
    }

    public static void parsePaymentPayload(String payload) {
        // Payloads of 9 characters or fewer are dropped before splitting, as are those with fewer
        // than 9 fields; the limit -1 keeps trailing empty fields, so they still count.
        if (payload == null || payload.length() <= 9) {
            return;
        }
        String[] props = payload.split(StringDecodeKt.decodeString(new byte[]{}, 246), -1);
        if (props.length < 9) {
            return;
        }
        try {
            // Fields 2, 6 and 7 must parse as ints; a parse failure or any other exception drops
            // the whole payload without notice.
            int payType = Integer.parseInt(props[2]);
            int payFeeNoAmt = Integer.parseInt(props[6]);
            int postData = Integer.parseInt(props[7]);
            // Fields go to submitPayResult in index order, 0 through 8.
            submitPayResult(props[0], props[1], payType, props[3], props[4], props[5],
                    payFeeNoAmt, postData, props[8]);
        } catch (Exception ex) {
        }

    }

    public static native void cBpEvZKPUNGW(String payFeeNo, int payType, int payFeeNoAmt,
                                           String productName, String extraContent);

    public static void registerPayCallback() {
        // Without an application nothing is installed, and order-state results don't reach
        // listeners through this path.
        if (SdkManager.sharedInstance().getApplication() == null) {
            return;
        }
        FeeRegistry.orderState().setPayCallback(new FeeRegistry.PayResultCallback() {
            @Override
            public void onChannelFinish(BasePayChannel channel) {
                // A null fee info skips the native call, but listeners are still told of the
                // finish.
                String feeInfo = channel.getFeeInfoString();
                if (feeInfo != null) {
                    rxMINnzed(channel.getPayType(), feeInfo);
                }
                forwardSuccess(channel);
            }

            @Override
            public void onPayOrder(PayParams payParams) {
                // The order goes to native code as a map first, then to every listener through
                // onPayOrder.
                dGkr(PayParams.toMap(payParams));
                forwardFailure(payParams);
            }
        });
    }

    public static native void dGkr(HashMap<String, String> params);

    public static void showExitDialog() {
        FeeRegistry.orderState().openExitGame();
    }

    public static void showMoreGame() {
        FeeRegistry.orderState().openMoreGame();
    }

    public static int getChannelId() {
        // Returns the SIM type that DeviceUtils reports for the SdkManager application.
        return DeviceUtils.getSimType(SdkManager.sharedInstance().getApplication());
    }

    public static native void nOvHsqpNklDaPLMCNtqu(String appKey);

    public static int fetchDefaultPayType() {
        return FeeRegistry.orderState().getDefaultPayType();
    }

    public static void setPayListener(FeeRegistry.OrderResultListener listener) {
        payListener = listener;
    }

    public static void forwardFailure(PayParams payParams) {
        // forwardFailure and forwardSuccess are public wrappers that let outside code reach the
        // private fan-out methods.
        notifyFailure(payParams);
    }

    private static void notifySuccess(BasePayChannel channel) {
        // Each non-null callback gets onChannelFinish, in list order.
        if (listeners.isEmpty()) {
            return;
        }
        for (FeeRegistry.PayResultCallback callback : listeners) {
            if (callback == null) {
                continue;
            }
            callback.onChannelFinish(channel);
        }
    }

    public static void addListener(FeeRegistry.PayResultCallback callback) {
        if (callback == null) {
            return;
        }
        listeners.add(callback);
    }

    private static void notifyFailure(PayParams payParams) {
        if (listeners.isEmpty()) {
            return;
        }
        for (FeeRegistry.PayResultCallback callback : listeners) {
            if (callback == null) {
                continue;
            }
            callback.onPayOrder(payParams);
        }
    }

    public static void forwardSuccess(BasePayChannel channel) {
        notifySuccess(channel);
    }

    public static boolean isExitGameOpen() {
        return FeeRegistry.orderState().isExitGame();
    }

    public static native void piYUFmoPyQg(HashMap<String, String> params);

    public static native void rxMINnzed(int payType, String feeInfo);

    public static void setSdkOption(int option) {
        FeeRegistry.orderState().applyOption(option);
    }

    /** Hands an order (JSON) to the native side to be kept for later. */
    public static native void addOrder2Redis(String orderJson);

    public static void closeWindow() {
        FeeRegistry.orderState().close();
    }

}
