package com.velraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.setting.fragment.LcsSettingFragment;
import app.settings.ShadowMMKV;

/** The full-screen container: its route opens it, and it shows the page whose route its extras name. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class FullContainerActivityTest {

    @Test
    public void itsRouteOpensItWithThePageNamedInTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // The page's extra key is hidden: "" under the string stand-in.
        RouteProvider.getInstance().build("/open/activity/container_full")
                .withString("", "/open/fragment/setting/more_lcs").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FullContainerActivity.class.getName(), started.getComponent().getClassName());

        FullContainerActivity activity = Robolectric.buildActivity(FullContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(LcsSettingFragment.class, page.getClass());
        assertFalse(activity.isFinishing());
    }
}
