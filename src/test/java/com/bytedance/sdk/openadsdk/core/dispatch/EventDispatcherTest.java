package com.bytedance.sdk.openadsdk.core.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.SparseArray;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An SDK event reaches the host's function as a message carrying the event code and its values. */
@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    @Test
    public void eventIsHandedToTheHostWithItsCodeAndValues() {
        final SparseArray<?>[] received = new SparseArray<?>[1];
        EventDispatcher dispatcher = new EventDispatcher(message -> {
            received[0] = message;
            return null;
        });
        SparseArray<Object> values = new SparseArray<>();
        values.put(5, "ad_show");

        dispatcher.dispatch(8002, values);

        SparseArray<?> message = received[0];
        assertEquals(8002, message.get(-99999987));
        assertSame(Void.class, message.get(-99999985));
        // the carried plugin version (6400) takes the values wrapped under one key
        assertSame(values, message.get(-99999979));
    }
}
