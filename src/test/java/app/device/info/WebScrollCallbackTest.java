package app.device.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.di.AppProvider;
import app.info.AppInfo;
import app.router.RouteProvider;
import app.ui.base3.AppContextHolder;
import service.EventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page's scroll callback, reached by its route: a callback turns the app's analytics switch on. */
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
                // the holder keeps the first provider for the whole run: later tests start MainApplication with it
                return app.device.info2.ProviderHolder.getInstance().getProvider();
            }
        });
        // the stand-in's hidden keys all read "": the settings file is shared, across earlier tests too
        app.cache.dao.Prefs.INSTANCE.delete("");
        assertFalse(AppSettings.INSTANCE.isAnalyticsAllowed());

        Object handler = RouteProvider.getInstance().build("/proxy/web/scroll/callback").navigation();
        assertTrue(handler instanceof WebScrollCallback);
        ((EventHandler) handler).handle("scrolled to the end");

        assertTrue(AppSettings.INSTANCE.isAnalyticsAllowed());
    }
}
