package app.device.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.annotation.Config;

import app.di.AppProvider;
import app.info.AppInfo;
import app.router.RouteProvider;
import app.ui.base3.AppContextHolder;
import service.EventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The web page's scroll callback, reached by its route: a callback turns the app's analytics switch on. */
// a plain application: the program's own start (MainApplication) writes prefs and sends a first-open ping in the background
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class WebScrollCallbackTest {

    @Test
    public void theRoutedCallbackTurnsTheAnalyticsOn() {
        AppContextHolder.INSTANCE.setProvider(new AppProvider() {
            @Override
            public Application getApplication() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public AppInfo getAppInfo() {
                return null;
            }
        });
        assertFalse(AppSettings.INSTANCE.isAnalyticsAllowed());

        Object handler = RouteProvider.getInstance().build("/proxy/web/scroll/callback").navigation();
        assertTrue(handler instanceof WebScrollCallback);
        ((EventHandler) handler).handle("scrolled to the end");

        assertTrue(AppSettings.INSTANCE.isAnalyticsAllowed());
    }
}
