package app.netmonitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ui.binding.callback.StatusListener;

@RunWith(RobolectricTestRunner.class)
public class NetMonitorTest {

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
