package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.talmetec.bridge.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router facade: started on first use, it resolves the routes of its table and opens containers. */
@RunWith(RobolectricTestRunner.class)
public class RouteProviderTest {

    @Test
    public void firstUseStartsTheRouterWithItsServiceRoutes() {
        Object service = RouteProvider.getInstance().build("/arouter/service/autowired").navigation();
        assertTrue(service instanceof AutowiredService);
        assertTrue(RouteProvider.getInitialized());
    }

    @Test
    public void anUnknownPathOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(RouteProvider.getInstance().build("/nowhere/page").navigation(app));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theContainerRouteOpensTheContainerWhichClosesWithoutAPage() {
        Class<?> container = Screens.classOrNull("com.talmetec.ContainerActivity");
        assertNotNull(container);
        Application app = RuntimeEnvironment.getApplication();

        RouteProvider.getInstance().build("/open/activity/container").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(container.getName(), started.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) container, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
