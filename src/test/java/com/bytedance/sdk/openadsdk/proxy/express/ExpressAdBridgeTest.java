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

    /** The SDK side's video events reach the app's express video listener, in order and with their values. */
    @Test
    public void videoSenderCallsReachTheVideoListener() {
        com.bytedance.sdk.openadsdk.proxy.express.receive.listener.VideoListenerFunction receiver =
                new com.bytedance.sdk.openadsdk.proxy.express.receive.listener.VideoListenerFunction(
                        new TTNativeExpressAd.ExpressVideoAdListener() {
                            @Override public void onVideoLoad() { events.add("load"); }
                            @Override public void onVideoError(int errorCode, int extraCode) { events.add("error:" + errorCode + "/" + extraCode); }
                            @Override public void onVideoAdStartPlay() { events.add("start"); }
                            @Override public void onVideoAdPaused() { events.add("pause"); }
                            @Override public void onVideoAdContinuePlay() { events.add("continue"); }
                            @Override public void onProgressUpdate(long current, long duration) { events.add(current + "/" + duration); }
                            @Override public void onVideoAdComplete() { events.add("complete"); }
                            @Override public void onClickRetry() { events.add("retry"); }
                        });
        com.bytedance.sdk.openadsdk.proxy.express.send.listener.VideoEventSender sender =
                new com.bytedance.sdk.openadsdk.proxy.express.send.listener.VideoEventSender(args -> receiver.apply(args));

        sender.onVideoLoad();
        sender.onVideoStartPlay();
        sender.onProgressUpdate(1500L, 15000L);
        sender.onVideoPause();
        sender.onVideoContinue();
        sender.onVideoError(3, 7);
        sender.onVideoComplete();

        assertEquals(List.of("load", "start", "1500/15000", "pause", "continue", "error:3/7", "complete"), events);
    }

    /** The express ad's own sender reaches a listener that has no dismiss (the express interaction listener). */
    @Test
    public void expressSenderReachesTheExpressInteractionListener() {
        View view = new View(ApplicationProvider.getApplicationContext());
        com.bytedance.sdk.openadsdk.proxy.express.receive.listener.ExpressInteractionFunction receiver =
                new com.bytedance.sdk.openadsdk.proxy.express.receive.listener.ExpressInteractionFunction(listener);
        com.bytedance.sdk.openadsdk.proxy.express.send.listener.ExpressAdEventSender sender =
                new com.bytedance.sdk.openadsdk.proxy.express.send.listener.ExpressAdEventSender(args -> receiver.apply(args));

        sender.onAdShow(view, 1);
        sender.onRenderSuccess(view, 300f, 250f);

        assertEquals(List.of("show:1", "ok:300.0x250.0"), events);
    }
}
