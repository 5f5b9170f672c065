package com.app.launcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad trampoline (a manifest activity): it asks for its ad and closes once the ad flow has answered. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void closesOnceTheAdFlowHasAnswered() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No launch config yet: the default key; the ad stand-in has no fill, so the screen goes on (closes).
        assertTrue(activity.isFinishing());
    }
}
