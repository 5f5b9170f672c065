package com.ads.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.router.RouteProvider;
import app.setting.fragment.CardSettingFragment;
import app.settings.ShadowMMKV;

/** The titled container: its route opens it, and the page route in its extras lands in its own container view. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class ContainerTitleActivityTest {

    @Test
    public void theTitledContainerRouteShowsThePageRouteInItsContainer() {
        Application app = RuntimeEnvironment.getApplication();
        // The page path goes under the container's hidden extra key, which the string stand-in reads as "".
        RouteProvider.getInstance().build("/open/activity/container_title")
                .withString("", "/open/fragment/setting/more_card").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainerTitleActivity.class.getName(), started.getComponent().getClassName());

        ContainerTitleActivity activity = Robolectric.buildActivity(ContainerTitleActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(activity.contentViewId());
        assertTrue(page instanceof CardSettingFragment);
        assertTrue(activity.contentViewId() != android.R.id.content);
        assertFalse(activity.isFinishing());
    }
}
