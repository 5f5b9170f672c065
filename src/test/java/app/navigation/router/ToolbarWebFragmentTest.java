package app.navigation.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.expiring.ExpiringCache;
import app.router.RouteProvider;

/**
 * The web page's title bar opened by its route. The pipe web page leaves the page's parameters in the
 * shared cache under a hidden key ("" under the string stand-in) before it opens its fragments by route;
 * the title bar takes its title from them.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarWebFragmentTest {

    @After
    public void dropThePendingPage() {
        // the title bar reads the parameters and leaves them in the cache: later pages must not find them
        ExpiringCache.getInstance().remove("");
    }

    @Test
    public void theTitleBarRouteShowsTheTitleOfThePendingPage() {
        ExpiringCache.getInstance().put("", new Router.RouteParams("http://127.0.0.1/page", "Page title", "", "", false));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ToolbarWebFragment page = (ToolbarWebFragment) RouteProvider.getInstance().build("/pipe/sense/webToolbar").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Page title", page.binding.toolbar.getTitle().toString());
    }
}
