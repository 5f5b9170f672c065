package app.databinding.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The connectivity receiver, registered as the code registers it. Its action and both int extras are hidden
 * strings that read as "" here, so one extra carries both the state and the type: 2 (connected, mobile) marks
 * the device connected and 1 (not a connected state) marks it disconnected; 5 is a connected state whose type
 * is not mobile data.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    @Test
    public void aRegisteredReceiverTracksTheBroadcastConnectedState() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityReceiver.INSTANCE.register(app);

        app.sendBroadcast(new Intent("").putExtra("", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConnectivityReceiver.INSTANCE.isConnected());

        app.sendBroadcast(new Intent("").putExtra("", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConnectivityReceiver.INSTANCE.isConnected());
    }

    @Test
    public void aConnectionOtherThanMobileDataMarksTheDeviceConnected() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityReceiver.INSTANCE.register(app);

        app.sendBroadcast(new Intent("").putExtra("", 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConnectivityReceiver.INSTANCE.isConnected());
    }
}
