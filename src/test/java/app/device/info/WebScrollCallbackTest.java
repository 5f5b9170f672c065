package app.device.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.router.RouteProvider;
import app.ui.base3.TestAppProvider;
import service.EventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web page's scroll callback, reached by its route: a callback turns the app's analytics switch on. */
@RunWith(RobolectricTestRunner.class)
public class WebScrollCallbackTest {

    @Test
    public void theRoutedCallbackTurnsTheAnalyticsOn() {
        TestAppProvider.install();
        // the stand-in's hidden keys all read "": the settings file is shared, across earlier tests too
        app.cache.dao.Prefs.INSTANCE.delete("");
        assertFalse(AppSettings.INSTANCE.isAnalyticsAllowed());

        Object handler = RouteProvider.getInstance().build("/proxy/web/scroll/callback").navigation();
        assertTrue(handler instanceof WebScrollCallback);
        ((EventHandler) handler).handle("scrolled to the end");

        assertTrue(AppSettings.INSTANCE.isAnalyticsAllowed());
    }
}
