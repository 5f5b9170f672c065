package com.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talmetec.bridge.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash screen runs its ad flow and, whatever the ad answers, goes on to the About screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theSplashGoesOnToTheAboutScreen() {
        Class<?> splash = Screens.classOrNull("com.app.ui.splash.SplashActivity");
        assumeNotNull(splash);
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) splash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.talrito.ui.AboutActivity", next.getComponent().getClassName());
    }
}
