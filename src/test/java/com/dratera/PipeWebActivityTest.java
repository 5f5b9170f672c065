package com.dratera;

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

import app.router.RouteProvider;

/**
 * The pipe web page opened by its route. Its page parameters come through the expiring cache and its two
 * fragments through hidden route paths, which the string stand-in reads as "" (the router refuses an empty
 * path): what is reachable here is the route itself and the page closing when no parameters are pending.
 */
@RunWith(RobolectricTestRunner.class)
public class PipeWebActivityTest {
    @Test
    public void theWebRouteOpensThePipePageWhichClosesWithoutPendingParameters() {
        Application app = RuntimeEnvironment.getApplication();

        RouteProvider.getInstance().build("/pipe/page/web").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PipeWebActivity.class.getName(), started.getComponent().getClassName());

        PipeWebActivity activity = Robolectric.buildActivity(PipeWebActivity.class, started).setup().get();
        assertTrue(activity.isFinishing());
    }
}
