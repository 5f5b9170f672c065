package com.ads.gdtadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import app.ads.cache2.AppConfig;
import app.config.ConfigStore;
import app.filter.item.ItemFilter;
import app.imageloader.resource.ValueState;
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

    @Before
    public void noAdProfileYet() throws Exception {
        // An earlier class may have handed the ad layer a profile: the splash ad waits for one only when none is there.
        Field profile = AppConfig.class.getDeclaredField("profileData");
        profile.setAccessible(true);
        profile.set(AppConfig.getInstance(), new MutableLiveData<>());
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

    @Test
    public void withAnAdProfileTheProgramsFailedAnswerEndsTheAdStepAtOnce() {
        AppConfig.getInstance().getProfileData().setValue(new ValueState<>(ValueState.Companion.getIDLE(), null, new ItemFilter(Collections.emptyMap())));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, routeSplash("")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The splash ad asks the program's ad layer, which has no fill and answers "failed": the ad step is gone
        // before its 5 s, and the route step that follows finds no page, so the splash stays.
        assertNull(splash.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertFalse(splash.isFinishing());
    }
}
