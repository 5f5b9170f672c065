package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.talmetec.bridge.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.SettingsStore;

/**
 * The main screen's start gate. Its wait is the network's: none without one, which is what the gate reads here
 * (the connectivity service's name is hidden, so no network is seen). Opened, it stores the launch time and the
 * main screen shows its tabs, without the clock moving on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupDelayManagerTest {

    @Test
    public void withoutANetworkTheGateOpensAtOnceAndStoresTheLaunchTime() throws Exception {
        SettingsStore.Companion.getInstance().setLastLaunchTime(0L);
        assertEquals(0L, StartupDelayManager.InstanceHolder.getInstance().getDelayMillis());
        long before = System.currentTimeMillis();

        Activity main = Robolectric.buildActivity(
                Class.forName("com.welrovan.startup.page.MainActivity").asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(Screens.find(main.getWindow().getDecorView(), TabLayout.class));
        assertTrue(SettingsStore.Companion.getInstance().getLastLaunchTime() >= before);
    }
}
