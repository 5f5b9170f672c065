package com.dratera;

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

import app.base.util.RouterContext;
import app.base.util.RouterExtensionsKt;
import app.settings.ShadowMMKV;
import app.settings.ui.SettingsFragment;

/**
 * The base container: the router's helper makes the page by its route, leaves it in the shared cache and
 * opens the container by its route; the container takes the page from the cache and shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class ContainerActivityTest {

    @Test
    public void theContainerRouteShowsThePageHandedOverByTheRouterHelper() {
        Application app = RuntimeEnvironment.getApplication();

        RouterExtensionsKt.navigateFragmentByPath(new RouterContext(app), "/base/page/container", "/open/fragment/setting");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());

        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(SettingsFragment.class, page.getClass());
        assertFalse(activity.isFinishing());
    }
}
