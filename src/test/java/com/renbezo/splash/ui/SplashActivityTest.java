package com.renbezo.splash.ui;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.filter.item.EventType;
import app.filter.item.RequestState;
import app.view.state.StateEvent;

/** The full-page ad screen: a second start for the same key is refused; a failed answer closes it and reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void theAdsAnswerAndTheEndReachTheCallerAndASecondStartIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        List<StateEvent<RequestState>> events = new ArrayList<>();
        SplashActivity.SplashParams params = new SplashActivity.SplashParams("s1_full", true, false, null, null, 0);
        SplashActivity.Companion.startActivity(app, params, events::add);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());

        List<StateEvent<RequestState>> refused = new ArrayList<>();
        SplashActivity.Companion.startActivity(app, params, refused::add);
        assertEquals(EventType.AdUnknown, refused.get(0).getState());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, started).setup();
        // The ad is asked for a second after the screen opens; the program's ad layer answers "failed" and the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(controller.get().isFinishing());

        controller.pause().stop().destroy();
        assertEquals(1, events.size());
        assertEquals(EventType.FAILED, events.get(0).getState());
    }
}
