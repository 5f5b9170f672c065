package com.dorremex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import ad.overlay.AdManager2;
import ads.express.callback.AdContainerHolder;
import ads.express.callback.AdFlags;

/** The Baidu adapter as the mediation core drives it: SDK start, then the cold-start splash. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdAdapterTest {

    @Test
    public void networkStartThenSplashOverTheStartPageUntilDismissed() throws Exception {
        // the app's start has brought up the mediation; the splash is laid over the launcher screen
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // the hidden adapter names all read as "": the Baidu adapter is filed under that name
        BaiduAdAdapter adapter = new BaiduAdAdapter();
        AdManager2.getDefault().addAdapter(adapter);

        assertTrue(AdManager2.getDefault().initNetwork(adapter.getName(), "bd-app"));
        assertTrue(AdFlags.enabled);

        adapter.openSplash("b-splash-1", "bd-app", "", "");
        ViewGroup container = activity.findViewById(R.id.elk);
        assertNotNull(container);
        // the start page first, the ad laid over it once loaded
        assertEquals(1, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, container.getChildCount());

        // the splash ends: its container leaves the screen and the launcher's page stays
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertNull(AdContainerHolder.instance.adContainer.getParent());
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
