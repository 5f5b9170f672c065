package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.core.IClientListener;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.ClientListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallbackRegistryTest {

    /** Records the download events that reach it. */
    static class Recorder extends Binder implements IClientListener {
        final List<String> events = new ArrayList<>();

        @Override public IBinder asBinder() { return this; }
        @Override public void onIdle() { events.add("idle"); }
        @Override public void onActive(long t, long c, String f, String a) { events.add("active"); }
        @Override public void onPaused(long t, long c, String f, String a) { events.add("paused"); }
        @Override public void onFailed(long t, long c, String f, String a) { events.add("failed"); }
        @Override public void onFinished(long t, String f, String a) { events.add("finished"); }
        @Override public void onInstalled(String f, String a) { events.add("installed"); }
    }

    /** The end-of-download event (its hidden name decodes to "" here) drops the key's listeners
     *  and releases each: what the download reports afterwards reaches nobody. */
    @Test
    public void endEventReleasesTheKeysListeners() throws Exception {
        Recorder recorder = new Recorder();
        ClientListener wrapper = new ClientListener(recorder);
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.registerListener("dl-1", wrapper);

        wrapper.onIdle();
        registry.broadcastEvent("dl-1", "", 0L, 0L, "a.apk", "App");
        wrapper.onIdle();

        assertEquals(1, recorder.events.size());
    }

    /** An event for a key no one registered under changes nothing and throws nothing. */
    @Test
    public void unregisterOfUnknownKeyIsHarmless() throws Exception {
        Recorder recorder = new Recorder();
        ClientListener wrapper = new ClientListener(recorder);
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.registerListener("dl-2", wrapper);
        registry.unregisterListener("dl-unknown", wrapper);
        wrapper.onIdle();
        assertEquals(1, recorder.events.size());
        registry.unregisterListener("dl-2", wrapper);
        wrapper.onIdle();
        assertEquals(1, recorder.events.size());
    }
}
