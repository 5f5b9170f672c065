package com.bytedance.sdk.openadsdk.core.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper.LoadListenerBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdMainThreadProxyTest {

    /** An error reported from a worker thread reaches the host's listener on the main thread,
     *  with its code and message. */
    @Test
    public void errorFromWorkerThreadIsDeliveredOnMainThread() throws Exception {
        final List<SparseArray<Object>> calls = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        final NativeAdMainThreadProxy proxy = new NativeAdMainThreadProxy(values -> {
            calls.add(values);
            threads.add(Thread.currentThread());
            return null;
        });

        Thread worker = new Thread(() -> proxy.onError(40001, "no fill"));
        worker.start();
        worker.join();
        assertEquals(0, calls.size());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.size());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals(LoadListenerBase.CALL_ERROR, calls.get(0).get(-99999987));
        assertEquals(40001, calls.get(0).get(0));
        assertEquals("no fill", calls.get(0).get(1));
    }
}
