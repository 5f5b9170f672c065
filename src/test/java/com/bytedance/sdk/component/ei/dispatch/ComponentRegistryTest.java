package com.bytedance.sdk.component.ei.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.ei.chain.CacheChain;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.ei.dispatch3.MessageDispatcher;
import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.event.api.ClientConfig;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventDispatcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The event log: events submitted under a client key are kept in its memory stage and sent as one batch. */
@RunWith(RobolectricTestRunner.class)
public class ComponentRegistryTest {

    private static ResponseData event(String id) throws Exception {
        ResponseData e = new ResponseData(id, new JSONObject().put("n", id));
        e.setType((byte) 0);
        e.setCode((byte) 1);
        return e;
    }

    @Test
    public void submittedEventsAreBatchedAndSentOnceTheStageQuotaIsReached() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ClientConfig config = new ClientConfig(context, "batch-key", new ClientState(Runnable::run));
        config.setStoreConfigs(null, IntRange2.create(2, 10), null, null, null);
        EventDispatcher dispatcher = ComponentRegistry.registerDispatcher(config);
        assertNotNull(dispatcher);

        List<String> reported = new CopyOnWriteArrayList<>();
        CountDownLatch sent = new CountDownLatch(2);
        ComponentRegistry.addListener((body, value) -> {
            reported.add(String.valueOf(body));
            sent.countDown();
        });

        ComponentRegistry.submitEvent(event("e1"), "batch-key");
        ComponentRegistry.submitEvent(event("e2"), "batch-key");

        assertTrue("batch not sent", sent.await(5, TimeUnit.SECONDS));
        assertEquals(2, reported.size());
    }

    @Test
    public void eventEnqueuedWhileThePendingOnesDrainIsStillStored() throws Exception {
        ClientConfig config = new ClientConfig(ApplicationProvider.getApplicationContext(), "drain-key",
                new ClientState(Runnable::run));
        MessageDispatcher worker = new MessageDispatcher(config, new TaskDispatcher(config));
        ResponseData first = event("d1");
        ResponseData second = event("d2");
        CountDownLatch stored = new CountDownLatch(1);
        worker.requestStore = new CacheChain(config, worker) {
            @Override
            public synchronized void store(DispatchEvent e) {
                if (e == first) {
                    Thread caller = new Thread(() -> worker.enqueue(second, false));
                    caller.start();
                    try {
                        caller.join(500);
                    } catch (InterruptedException ignored) {
                    }
                } else if (e == second) {
                    stored.countDown();
                }
                super.store(e);
            }
        };

        worker.enqueue(first, false);
        worker.start();

        assertTrue("event enqueued during the drain is lost", stored.await(5, TimeUnit.SECONDS));
    }
}
