package com.melsatia.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CallbackReceiverTest {
    @Test
    public void theUrlOfTheBroadcastReachesTheCallbackOnce() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> urls = new ArrayList<>();
        CallbackReceiver.Companion.setCallback(url -> {
            urls.add(url);
            return Unit.INSTANCE;
        });
        Intent intent = new Intent(app, CallbackReceiver.class).putExtra(CallbackReceiver.EXTRA_NAME, "http://127.0.0.1/back");

        new CallbackReceiver().onReceive(app, intent);
        new CallbackReceiver().onReceive(app, intent);

        assertEquals(1, urls.size());
        assertEquals("http://127.0.0.1/back", urls.get(0));
        assertNull(CallbackReceiver.Companion.getCallback());
    }
}
