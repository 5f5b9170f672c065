package app.sdk.ad.overlay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ad.overlay.AdItem;

/**
 * An ad network plugin's load. (The ad types it maps are hidden, "" under the string stand-in, so a load it
 * dispatches is answered with its unknown-type error.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPluginTest {

    @Test
    public void aLoadDelayedByTheConfiguredTimeIsDispatchedAfterIt() {
        AdPlugin plugin = new AdPlugin() {
            @Override
            public String getName() {
                return "test";
            }

            @Override
            public void checkAD(AdItem ad) {
            }
        };
        AdItem ad = new AdItem();
        plugin.setDelayLoadAdTime(1);

        plugin.loadAD(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(AdItem.STATUS_FAILED, ad.getStatus());
    }
}
