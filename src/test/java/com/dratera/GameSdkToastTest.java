package com.dratera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's native library asks GameSdkBridge for a toast from its own thread (the library is a
 * stand-in here, so the test calls it as it would): ThreadUtils hands the toast to the main thread,
 * where it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkToastTest {

    @Test
    public void aToastAskedForOffTheMainThreadShowsOnIt() throws Exception {
        Thread caller = new Thread(() -> GameSdkBridge.showToast("order saved"));
        caller.start();
        caller.join();
        // posted, not yet shown
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("order saved", ShadowToast.getTextOfLatestToast());
    }
}
