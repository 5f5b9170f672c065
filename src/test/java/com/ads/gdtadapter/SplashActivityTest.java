package com.ads.gdtadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.config.ConfigStore;
import app.main.launch.splash.SplashAdFragment;
import app.router.RouteProvider;

/** The route splash (/open/fragment/splash): its ad step, then its route step to the page that follows it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static Intent routeSplash(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // The open type, page url and page title share the hidden extra key, which the string stand-in reads as "".
        RouteProvider.getInstance().build("/open/fragment/splash").withString("", extra).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void aPageOfTheStoreIsOpenedAndTheSplashCloses() {
        ConfigStore.Companion.getInstance().register("/s1/splash/page", "/open/activity/container");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, routeSplash("/s1/splash/page")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.talmetec.ContainerActivity", next.getComponent().getClassName());
    }

    @Test
    public void theFirstOpenTypeShowsTheSplashAdUntilItsTimeout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, routeSplash("")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SplashAdFragment);

        // No ad within its 5 s: the ad step ends and the route step finds no page, so the splash stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(splash.isFinishing());
    }
}
