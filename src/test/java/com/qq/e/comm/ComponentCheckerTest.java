package com.qq.e.comm;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.qq.e.ads.ADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The GDT SDK's components are declared in the app (the SDK's component check finds its ad activity and
 * download service); its ad activity, opened with no SDK plugin to hand it a page, finishes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentCheckerTest {

    @Test
    public void theSdksComponentsAreDeclaredAndItsAdActivityWithoutAPluginFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ComponentChecker.checkActivities(app, ADActivity.class));
        assertTrue(ComponentChecker.checkServices(app, DownloadService.class));

        ADActivity activity = Robolectric.buildActivity(ADActivity.class, new Intent(app, ADActivity.class)).create().get();
        assertTrue(activity.isFinishing());
    }
}
