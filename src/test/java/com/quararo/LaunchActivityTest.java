package com.quararo;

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

import java.util.ArrayList;
import java.util.List;

import app.filter.item.EventType;
import app.filter.item.RequestState;
import app.view.state.StateEvent;

/** The launch ad page: started for a key, it closes on a failed answer and hands that answer to its caller once closed. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void theProgramsFailedAnswerClosesTheScreenAndReachesTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        List<StateEvent<RequestState>> events = new ArrayList<>();
        LaunchActivity.Companion.startActivity(app, new LaunchActivity.LaunchConfig("s1_launch", true, false, null, null, 0), events::add);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The program's own ad layer has no fill and answers "failed": the screen closes at once.
        assertTrue(controller.get().isFinishing());

        controller.pause().stop().destroy();
        assertEquals(1, events.size());
        assertEquals(EventType.FAILED, events.get(0).getState());
    }
}
