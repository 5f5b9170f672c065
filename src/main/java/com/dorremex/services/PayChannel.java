/*
 * Implements a payment channel that does not charge by itself; it shows an order dialog whose two
 * buttons report the order under pay type 10 or 11. pay builds the dialog through OrderManager and
 * binds one button to each of the channels registered under types 10 and 11. It shows the dialog
 * only when both channels are initialised; when exactly one is, it sends a JSON order to
 * GameSdkBridge instead. Button clicks go through reportPayment, which sends the order to
 * PayManager and then, if PayManager holds non-empty order check data, dispatches an analytics
 * event. Until init succeeds, pay only fails with code -2.
 */
package com.dorremex.services;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dratera.GameSdkBridge;
import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Set;

import app.assets.config.SharedPrefsHelper;
import app.assets.config.AppLog2;
import analytics.api.EventDispatcher;
import app.order.bridge.PayParams;
import app.order.bridge.MessageDialog;
import app.order.bridge.FeeRegistry;
import app.order.bridge.OrderManager;
import app.order.bridge.PayManager;
import app.order.bridge.BasePayChannel;
import app.ads.bridge.SdkManager;
import app.codec.strings.cipher.core.StringDecryptor;
import app.codec.text.builder.TextAppender;

import org.json.JSONException;
import org.json.JSONObject;

public class PayChannel extends BasePayChannel {
    public static final String PAYFILE = StringDecryptor.decryptString(new byte[]{}, 214); // 文件名
    /**
     * Returned by getPayType; this is separate from the types 10 and 11 that the dialog buttons
     * report under.
     */
    public static final int PAYTYPE = 13; // 支付类型
    /**
     * Returned by getPayAttribute and also set as the mode on both PayParams that the buttons
     * report, so those orders carry this channel's attribute.
     */
    public static final int PAYATTR = 2; // 支付属性
    /**
     * Reassigned on every pay call, so only the most recent dialog is held.
     */
    private MessageDialog payDialog;

    /**
     * Records a payment in two stages. First, the order fields and the extras go into a map that
     * is passed to PayManager.orderPay. Then, only if getOrderTempInfo returns a non-empty map, a
     * second map is built from device data, five values copied from that temp info, the pay type
     * and any extras JSON, and it is sent as an analytics event. When the temp info is null or
     * empty, the event is skipped without any signal.
     */
    private static void recordPayment(final PayParams orderParams, int payType) {
        // 统计下单
        HashMap<String, Object> orderMap = new HashMap<>();
        orderMap.put(NativeStringDecoder.decode(new byte[]{}, 146), orderParams.getChannel());
        orderMap.put(NativeStringDecoder.decode(new byte[]{}, 127), orderParams.getAmount());
        orderMap.put(NativeStringDecoder.decode(new byte[]{}, 51), orderParams.getReturnUrl());
        orderMap.put(NativeStringDecoder.decode(new byte[]{}, 61), orderParams.getPayType());
        orderMap.put(NativeStringDecoder.decode(new byte[]{}, 49), orderParams.getBuyerId());
        orderMap.put(NativeStringDecoder.decode(new byte[]{}, 170), orderParams.getDescription());
        // This entry is a fixed value, unlike the others, which come from orderParams.
        orderMap.put(StringDecryptor.decryptString(new byte[]{}, 165), NativeStringDecoder.decode(new byte[]{}, 223));
        HashMap extras = orderParams.getExtras();
        // Extras are added after the fixed fields, so an extras key equal to a fixed key
        // overwrites it; the keys are treated as Strings.
        if (extras != null && !extras.isEmpty()) {
            for (String key : (Set<String>) extras.keySet()) {
                orderMap.put(key, extras.get(key));
            }
        }
        // 订单统计
        PayManager.getInstance().orderPay(orderMap);
        // 获取订单有效性检查结果
        HashMap<String, String> orderTempInfo = PayManager.getInstance().getOrderTempInfo();
        // The temp info is read after orderPay has run; if it is null or empty, no event is built.
        if (orderTempInfo != null && !orderTempInfo.isEmpty()) {
            // 已经通过有效性检测，可以记单
            HashMap<String, Object> mapParams = new HashMap<>();
            // 通用API附加参数
            {
                // Values from DeviceInfo and the temp info are stored as they are, so a missing
                // temp key puts null into the event map.
                String dir = DeviceInfo.getAppDataPath();
                mapParams.put(NativeStringDecoder.decode(new byte[]{}, 36), dir);
                String installIdentity = DeviceInfo.getInstallIdentity();
                mapParams.put(StringDecryptor.decryptString(new byte[]{}, 94), installIdentity);
                String firstValue = orderTempInfo.get(StringDecryptor.decryptString(new byte[]{}, 46));
                mapParams.put(StringDecryptor.decryptString(new byte[]{}, 124), firstValue);
                String secondValue = orderTempInfo.get(StringDecryptor.decryptString(new byte[]{}, 212));
                mapParams.put(NativeStringDecoder.decode(new byte[]{}, 48), secondValue);
                String thirdValue = orderTempInfo.get(NativeStringDecoder.decode(new byte[]{}, 90));
                mapParams.put(NativeStringDecoder.decode(new byte[]{}, 237), thirdValue);
                String fourthValue = orderTempInfo.get(StringDecryptor.decryptString(new byte[]{}, 86));
                mapParams.put(StringDecryptor.decryptString(new byte[]{}, 100), fourthValue);
                String fifthValue = orderTempInfo.get(NativeStringDecoder.decode(new byte[]{}, 36));
                mapParams.put(StringDecryptor.decryptString(new byte[]{}, 55), fifthValue);
                // paytype
                String paytypes = String.valueOf(payType);
                // The pay type is sent as text; for example, 10 becomes "10".
                mapParams.put(NativeStringDecoder.decode(new byte[]{}, 70), paytypes);
                // extras
                String extraJson = orderTempInfo.get(StringDecryptor.decryptString(new byte[]{}, 57));
                // The parsed extras are added last, so they override earlier keys of the same
                // name. A parse failure is only logged, and the event is still sent without the
                // extras.
                if (extraJson != null && extraJson.length() > 0) {
                    try {
                        mapParams.putAll(SharedPrefsHelper.jsonToMap(extraJson));
                    } catch (Exception e) {
                        String log = StringDecryptor.decryptString(new byte[]{}, 59) + e.toString();
                        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 126), log);
                    }
                }
            }
            // The event uses the SDK-wide context from SdkManager, not the Activity that started
            // the payment.
            EventDispatcher.getInstance().event(SdkManager.sharedInstance().getContext(),
                    NativeStringDecoder.decode(new byte[]{}, 2),
                    mapParams);
        }
    }

    /**
     * The dialog buttons call this entry point, which only delegates to recordPayment.
     */
    public static void reportPayment(final PayParams orderParams, int payType) {
        recordPayment(orderParams, payType);
    }

    @Override
    public String getFeeInfoFileName() {
        return NativeStringDecoder.decode(new byte[]{}, 139);
    }

    @Override
    public int getPayType() {
        return PAYTYPE;
    }

    @Override
    public int getPayAttribute() {
        return PAYATTR;
    }

    /**
     * Repeated calls return true without reloading once the channel is inited. Registration with
     * FeeRegistry and onInitFinish happen only when initFeeInfo succeeds, so a failed init leaves
     * the channel unregistered and a later call tries again.
     */
    @Override
    public boolean init(Context context) {
        if (this.isInited()) {
            return true;
        }
        boolean result = this.initFeeInfo(context);
        if (result) {
            FeeRegistry.getInstance().register(this);
            this.onInitFinish();
        }
        return result;
    }

    /**
     * bind records the pay type, 10 or 11, under which the order is queued. On a JSONException the
     * trace is printed and the partly filled object is still returned, so fields after the failing
     * one may be missing.
     */
    private String buildOrderJson(PayParams payParams, int bind) {
        JSONObject orderObj = new JSONObject();
        try {
            orderObj.put(NativeStringDecoder.decode(new byte[]{}, 181), payParams.getChannel());
            orderObj.put(NativeStringDecoder.decode(new byte[]{}, 183), payParams.getAmount());
            orderObj.put(NativeStringDecoder.decode(new byte[]{}, 70), payParams.getReturnUrl());
            orderObj.put(StringDecryptor.decryptString(new byte[]{}, 120), bind);
            orderObj.put(StringDecryptor.decryptString(new byte[]{}, 97), payParams.getNotifyUrl());
            orderObj.put(NativeStringDecoder.decode(new byte[]{}, 196), payParams.getBuyerId());
            orderObj.put(StringDecryptor.decryptString(new byte[]{}, 163), payParams.getDescription());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderObj.toString();
    }

    /**
     * Succeeds only if pay type 10 is registered and initialised; otherwise it returns false
     * without touching the dialog. On success, that channel's finish listener dismisses the
     * dialog, and a new PayParams built from the map form of the order is marked with PAYATTR and
     * type 10. The negative button then reports that new PayParams.
     */
    private boolean bindPrimaryPayView(final MessageDialog dialog, PayParams processedParams) {
        BasePayChannel payChannel = FeeRegistry.getInstance().getPayChannel(10);
        if (payChannel != null && payChannel.isInited()) {
            // 支付完成关闭对话框
            payChannel.setOnBasePayFinish(new BasePayChannel.OnPayFinishListener() {
                @Override
                public void onFinish(PayParams params) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            HashMap<String, String> map = PayParams.toMap(processedParams);
            final PayParams primaryPayParams = new PayParams(map);
            primaryPayParams.setMode(PayChannel.PAYATTR);
            primaryPayParams.setPayType(10);
            dialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayChannel.reportPayment(primaryPayParams, 10);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Works the same way as bindPrimaryPayView but for pay type 11, and is wired to the positive
     * button instead of the negative one.
     */
    private boolean bindSecondaryPayView(final MessageDialog dialog, PayParams processedParams) {
        BasePayChannel payChannel = FeeRegistry.getInstance().getPayChannel(11);
        if (payChannel != null && payChannel.isInited()) {
            payChannel.setOnBasePayFinish(new OnPayFinishListener() {
                @Override
                public void onFinish(PayParams params) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            HashMap<String, String> map = PayParams.toMap(processedParams);
            final PayParams secondaryPayParams = new PayParams(map);
            secondaryPayParams.setMode(PayChannel.PAYATTR);
            secondaryPayParams.setPayType(11);
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayChannel.reportPayment(secondaryPayParams, 11);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void pay(final Activity activity, final PayParams payParams) {
        // An uninitialised channel reports result code -2 through onPayFinish and does nothing
        // else.
        if (!this.isInited()) {
            payParams.setResultCode(-2);
            this.onPayFinish(payParams);
            return;
        }

        // The dialog's result callback passes the outcome to this channel's onPayFinish.
        payDialog = OrderManager.getInstance().createPayDialog(payParams, new OrderManager.OrderCallback() {
            @Override
            public void onPayResult(PayParams resultParams) {
                onPayFinish(resultParams);
            }
        });

        // Both bindings run whatever the first one returns, so each flag reflects only its own
        // channel's state.
        boolean bindRedis = bindSecondaryPayView(payDialog, payParams);
        boolean bindPrimary = bindPrimaryPayView(payDialog, payParams);

        StringBuilder builder = new StringBuilder();
        // Logs both binding flags so the chosen branch can be traced.
        TextAppender.appendDecoded(new byte[]{}, 127, builder, bindRedis);
        String log = builder.append(NativeStringDecoder.decode(new byte[]{}, 35)).append(bindPrimary).toString();
        AppLog2.debug(StringDecryptor.decryptString(new byte[]{}, 201), log);
        // There are four cases. If both are bound, the dialog is shown and an event is sent. If
        // exactly one is bound, the dialog is not shown and the order JSON is queued. If neither
        // is bound, nothing more happens and onPayFinish is not called.
        if (bindRedis && bindPrimary) {
            payDialog.show();
            // Builds the event the same way as recordPayment, but without the pay type entry and
            // under a different event name.
            HashMap<String, String> orderTempInfo = PayManager.getInstance().getOrderTempInfo();
            if (orderTempInfo != null && !orderTempInfo.isEmpty()) {
                HashMap<String, Object> mapParams = new HashMap<>();
                // 通用API附加参数
                {
                    String dir = DeviceInfo.getAppDataPath();
                    mapParams.put(StringDecryptor.decryptString(new byte[]{}, 110), dir);
                    String installIdentity = DeviceInfo.getInstallIdentity();
                    mapParams.put(StringDecryptor.decryptString(new byte[]{}, 143), installIdentity);
                    String firstValue = orderTempInfo.get(NativeStringDecoder.decode(new byte[]{}, 19));
                    mapParams.put(NativeStringDecoder.decode(new byte[]{}, 242), firstValue);
                    String secondValue = orderTempInfo.get(NativeStringDecoder.decode(new byte[]{}, 80));
                    mapParams.put(StringDecryptor.decryptString(new byte[]{}, 244), secondValue);
                    String thirdValue = orderTempInfo.get(NativeStringDecoder.decode(new byte[]{}, 109));
                    mapParams.put(StringDecryptor.decryptString(new byte[]{}, 87), thirdValue);
                    String fourthValue = orderTempInfo.get(StringDecryptor.decryptString(new byte[]{}, 175));
                    mapParams.put(NativeStringDecoder.decode(new byte[]{}, 5), fourthValue);
                    String fifthValue = orderTempInfo.get(NativeStringDecoder.decode(new byte[]{}, 86));
                    mapParams.put(StringDecryptor.decryptString(new byte[]{}, 75), fifthValue);
                    // extras
                    String extraJson = orderTempInfo.get(NativeStringDecoder.decode(new byte[]{}, 244));
                    if (extraJson != null && extraJson.length() > 0) {
                        try {
                            mapParams.putAll(SharedPrefsHelper.jsonToMap(extraJson));
                        } catch (Exception e) {
                            String log2 = NativeStringDecoder.decode(new byte[]{}, 115) + e.toString();
                            AppLog2.debug(StringDecryptor.decryptString(new byte[]{}, 114), log2);
                        }
                    }
                }

                EventDispatcher.getInstance().event(SdkManager.sharedInstance().getContext(), NativeStringDecoder.decode(new byte[]{}, 196), mapParams);
            }
        } else if (bindRedis || bindPrimary) {
            // Example: if only type 10 is initialised, bindRedis is false and bindPrimary is true,
            // so the JSON's bind field is 10.
            GameSdkBridge.addOrder2Redis(this.buildOrderJson(payParams, bindRedis ? 11 : 10));
        }
    }
}
