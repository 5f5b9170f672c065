package app.ad.core.config.remote.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote switches: read from the config's short keys; an unset retry switch counts as on. */
@RunWith(RobolectricTestRunner.class)
public class AdReporterTest {

    @Test
    public void shortKeysAreReadAndAnUnsetRetrySwitchCountsAsOn() {
        AdReporter config = new Gson().fromJson(
                "{\"tool\":\"t\",\"n1\":\"5\",\"o1\":\"x\",\"p1\":\"p\",\"r_enable\":null,\"r_enable2\":null}",
                AdReporter.class);
        assertEquals("5", config.getNumber1());
        assertEquals("x", config.getOption1());
        assertEquals("p", config.getParam1());
        assertTrue(config.iszreainEnabled());
        assertTrue(config.iszEnabledalt());
    }
}
