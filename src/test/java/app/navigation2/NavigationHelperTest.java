package app.navigation2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.setting.fragment.CardSettingFragment;

/** A page created from its route through a routed request; a route the router can't name gives nothing. */
@RunWith(RobolectricTestRunner.class)
public class NavigationHelperTest {
    @Test
    public void aFragmentRouteGivesItsPageAndAnEmptyRouteNone() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(NavigationHelperKt.createFragment(app, "/open/fragment/setting/more_card") instanceof CardSettingFragment);
        // Hidden route paths read as "" here.
        assertNull(NavigationHelperKt.createFragment(app, ""));
    }
}
