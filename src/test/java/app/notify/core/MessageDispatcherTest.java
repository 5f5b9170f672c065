package app.notify.core;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {
  /** A posted message reaches the listeners on the main looper, the last registered first. */
  @Test public void postedMessageReachesListenersInReverseOrder() {
    final List<String> order = new ArrayList<>();
    MessageDispatcher bus = MessageDispatcher.getInstance();
    bus.clearListeners();
    bus.addListener(m -> order.add("first:" + m.what));
    bus.addListener(m -> order.add("second:" + m.what));
    bus.sendMessage(Message.obtain(bus, 7));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(java.util.Arrays.asList("second:7", "first:7"), order);
    bus.clearListeners();
  }
}
