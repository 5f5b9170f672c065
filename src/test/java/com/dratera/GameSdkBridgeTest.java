package com.dratera;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.bridge.BasePayChannel;
import app.order.bridge.FeeRegistry;
import app.order.bridge.PayParams;

@RunWith(RobolectricTestRunner.class)
public class GameSdkBridgeTest {
    @Test
    public void anOrderSubmittedThroughTheBridgeComesBackUnpaidToItsListeners() {
        // As registerPayCallback wires it, minus its native report.
        FeeRegistry.orderState().setPayCallback(new FeeRegistry.PayResultCallback() {
            @Override
            public void onChannelFinish(BasePayChannel channel) {
                GameSdkBridge.forwardSuccess(channel);
            }

            @Override
            public void onPayOrder(PayParams payParams) {
                GameSdkBridge.forwardFailure(payParams);
            }
        });
        List<PayParams> failed = new ArrayList<>();
        List<BasePayChannel> paid = new ArrayList<>();
        GameSdkBridge.listeners.clear();
        GameSdkBridge.addListener(new FeeRegistry.PayResultCallback() {
            @Override
            public void onChannelFinish(BasePayChannel channel) {
                paid.add(channel);
            }

            @Override
            public void onPayOrder(PayParams payParams) {
                failed.add(payParams);
            }
        });

        GameSdkBridge.submitPayResult("t1", "fee1", 600, "coins", "", "", 13, 0, "");

        assertEquals(0, paid.size());
        assertEquals(1, failed.size());
        assertEquals(-1, failed.get(0).getResultCode());
        assertEquals(13, failed.get(0).getPayType());
    }

    @Test
    public void aResultHandedBackKeepsTheKeysTheOrderDoesNotNameAsExtrasOfItsNextMap() {
        // The order's own field keys are hidden strings ("" here), so a plain key is one it doesn't name.
        List<PayParams> results = new ArrayList<>();
        GameSdkBridge.setPayListener(new FeeRegistry.OrderResultListener() {
            @Override
            public void onSuccess(PayParams params) {
                results.add(params);
            }

            @Override
            public void onFail() {
            }
        });
        HashMap<String, String> result = new HashMap<>();
        result.put("orderRef", "A1");

        GameSdkBridge.dispatchResult(result);
        GameSdkBridge.setPayListener(null);

        assertEquals(1, results.size());
        assertEquals("A1", results.get(0).getExtras().get("orderRef"));
        assertEquals("A1", PayParams.toMap(results.get(0)).get("orderRef"));
    }
}
