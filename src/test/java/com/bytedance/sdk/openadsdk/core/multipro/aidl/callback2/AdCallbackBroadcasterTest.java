package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.core.AdInteractionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdCallbackBroadcasterTest {

    /** Records the ad events that reach it from the other process's side. */
    static class Recorder extends Binder implements AdInteractionCallback {
        final List<String> events = new ArrayList<>();

        @Override public IBinder asBinder() { return this; }
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdClick() { events.add("click"); }
        @Override public void onAdClose() { events.add("close"); }
        @Override public void onVideoComplete() { events.add("complete"); }
        @Override public void onVideoError() { events.add("error"); }
        @Override public void onResult(boolean v, int a, String n, int c, String m) { events.add("result"); }
        @Override public void onResultWithData(boolean v, int t, Bundle b) { events.add("data"); }
        @Override public void onSkippedVideo() { events.add("skip"); }
        @Override public void onRelease() { events.add("release"); }
    }

    /** An event reaches the listener registered for its provider; the destroy event (its hidden name
     *  is "" here, as is every event name, so the first branch, the show, is taken) also drops the
     *  provider's listeners, so a later event reaches nobody. */
    @Test
    public void anEventReachesTheProvidersListenerAndTheDestroyEventDropsIt() throws Exception {
        Recorder recorder = new Recorder();
        AdCallbackBroadcaster broadcaster = AdCallbackBroadcaster.getInstance();
        broadcaster.registerListener("reward-1", recorder);

        broadcaster.dispatch("reward-1", "", new Bundle());
        broadcaster.dispatch("reward-1", "", new Bundle());

        assertEquals(1, recorder.events.size());
        assertEquals("show", recorder.events.get(0));
    }
}
