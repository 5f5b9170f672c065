package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.qhx.ssewm.R;
import com.talmetec.bridge.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.web.support.LaunchInterceptor;
import app.web.support.ProviderHolder;
import app.widget.pin.PinnedWidgetReceiver;

/**
 * The application's launch interceptor: its fallback pins the icon widget, and the widget the launcher then
 * adds shows the icon; a launch from a service's context opens the page in a new task. (The icon's tap
 * target, the launcher screen, is looked up by a hidden action and category, "" under the string stand-in,
 * so it finds none here.)
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformServiceTest {

    @Test
    public void theLaunchFallbackPinsTheIconWidgetWhichShowsTheIcon() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchInterceptor interceptor = ((ProviderHolder) ((MainApplication) app).getComponent()).getRouteProvider();

        assertEquals(0, interceptor.handleFallback(app, null));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(PinnedWidgetReceiver.class, R.layout.dqb);
        View widget = widgets.getViewFor(id);
        ImageView icon = widget.findViewById(R.id.ctt);
        assertEquals(R.drawable.s1_octonary_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLaunchFromAServiceContextStartsThePageInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchInterceptor interceptor = ((ProviderHolder) ((MainApplication) app).getComponent()).getRouteProvider();

        assertEquals(0, interceptor.handleIntent(new ContextWrapper(app), null));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
