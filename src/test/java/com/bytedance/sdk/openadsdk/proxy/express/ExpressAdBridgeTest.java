package com.bytedance.sdk.openadsdk.proxy.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.proxy.express.receive.listener.InteractionFunction;
import com.bytedance.sdk.openadsdk.proxy.express.send.listener.AdInteractionSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The SDK side's express-ad sender reaches the app's listener through the receiving function. */
@RunWith(RobolectricTestRunner.class)
public class ExpressAdBridgeTest {

    private final List<String> events = new ArrayList<>();
    private View shownView;

    private final TTNativeExpressAd.AdInteractionListener listener = new TTNativeExpressAd.AdInteractionListener() {
        @Override public void onAdDismiss() { events.add("dismiss"); }
        @Override public void onAdClicked(View view, int type) { events.add("click:" + type); }
        @Override public void onAdShow(View view, int type) { shownView = view; events.add("show:" + type); }
        @Override public void onRenderFail(View view, String msg, int code) { events.add("fail:" + msg + ":" + code); }
        @Override public void onRenderSuccess(View view, float w, float h) { events.add("ok:" + w + "x" + h); }
    };

    @Test
    public void senderCallsReachTheListenerWithTheirArguments() {
        View view = new View(ApplicationProvider.getApplicationContext());
        InteractionFunction receiver = new InteractionFunction(listener);
        AdInteractionSender sender = new AdInteractionSender(args -> receiver.apply(args));

        sender.onAdShow(view, 2);
        sender.onAdClicked(view, 3);
        sender.onRenderFail(view, "bad", 40);
        sender.onRenderSuccess(view, 320f, 50f);

        assertSame(view, shownView);
        assertEquals(List.of("show:2", "click:3", "fail:bad:40", "ok:320.0x50.0"), events);
    }

    @Test
    public void withoutListenerNothingIsCalledAndDefaultSenderAnswersNothing() {
        assertNull(new InteractionFunction(null).apply(new android.util.SparseArray<Object>()));
        new AdInteractionSender(null).onAdClicked(null, 1);
        assertEquals(0, events.size());
    }
}
