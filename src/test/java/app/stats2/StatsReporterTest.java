package app.stats2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.api.RecordingAnalytics;
import app.crypto.aes.AppContext;
import app.network.SocketClient;
import app.ui.base3.TestAppProvider;

/**
 * The app's report channel as the start module wires it (ModuleInitTask gives SocketClient a StatsReporter):
 * a ping sent before that waits, then goes with the device facts to the analytics services EventDispatcher found.
 */
// a plain application: the program's own start (MainApplication) sends its first-open ping through SocketClient too
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        TestAppProvider.install();
        // pings that earlier starts of the program left waiting go out first
        SocketClient.getInstance().setReporter(new StatsReporter());
        RecordingAnalytics.calls.clear();
    }

    @Test
    public void aPingSentBeforeTheReporterIsSetGoesOutWithTheDeviceFacts() {
        SocketClient.getInstance().setReporter(null);
        SocketClient.getInstance().send("first_open");
        assertTrue(RecordingAnalytics.calls.isEmpty());

        SocketClient.getInstance().setReporter(new StatsReporter());

        assertEquals(1, RecordingAnalytics.calls.size());
        String call = RecordingAnalytics.calls.get(0);
        assertTrue(call, call.startsWith("event:first_open{"));
        assertTrue(call, call.contains("model=" + Build.MODEL));
    }
}
