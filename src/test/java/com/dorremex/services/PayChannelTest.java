package com.dorremex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.order.bridge.FeeRegistry;
import app.order.bridge.PayParams;

/**
 * The pay channel (type 13): without its fee info it stays uninitialised and out of the fee registry, and a
 * payment through it answers unpaid (-2) to the listener without showing any pay dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PayChannelTest {
    @Test
    public void withoutFeeInfoAPaymentAnswersUnpaid() {
        PayChannel channel = new PayChannel();
        assertFalse(channel.init(RuntimeEnvironment.getApplication()));
        assertNull(FeeRegistry.getInstance().getPayChannel(PayChannel.PAYTYPE));

        List<Integer> codes = new ArrayList<>();
        channel.setOnBasePayFinish(params -> codes.add(params.getResultCode()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel.pay(activity, new PayParams());

        assertEquals(List.of(-2), codes);
    }
}
