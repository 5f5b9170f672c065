package app.netmonitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ui.binding.callback.StatusListener;

@RunWith(RobolectricTestRunner.class)
public class NetMonitorTest {

    @Before
    public void notStarted() throws Exception {
        // started once per JVM: an earlier class's activity started the monitors on its own application
        off(NetMonitor.getInstance(), NetMonitor.class, "initialized");
        off(app.netmonitor.core.MonitorManager.getInstance(), SystemEventMonitor.class, "started");
        off(app.monitor.power.PowerMonitorManager.getInstance(), SystemEventMonitor.class, "started");
        off(app.netmonitor.manager.MonitorManager.getInstance(), SystemEventMonitor.class, "started");
    }

    private static void off(Object monitor, Class<?> type, String flag) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(flag);
        field.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) field.get(monitor)).set(false);
    }

    @Test
    public void systemEventsReachListenersOnceWithinTheDuplicateWindow() {
        Application app = ApplicationProvider.getApplicationContext();
        List<String> events = new ArrayList<>();
        StatusListener listener = (success, type) -> events.add(type + ":" + success);

        NetMonitor monitor = NetMonitor.getInstance();
        monitor.init(app);
        monitor.addListener(listener);

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED)); // same event within 2 s: dropped
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        monitor.removeListener(listener);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("power:true", "screen:false"), events);
    }
}
