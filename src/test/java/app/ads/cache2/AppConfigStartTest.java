package app.ads.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start (MainApplication's onStarted) sets the ad request config. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigStartTest {

    @Test
    public void theStartEnablesTheAdConfigWithItsIgnoredPathsAndTimeouts() {
        AppConfig config = AppConfig.getInstance();

        assertTrue(config.isEnabled());
        assertTrue(config.isVerbose());
        // the ignored paths are hidden names: they read as ""
        assertTrue(config.getIgnoredPaths().contains(""));
        // the two hidden timeout keys both read as "": the later one (40 s) stands
        assertEquals(40_000L, config.getTimeout(""));
        // a key the start did not set has the short default
        assertEquals(AppConfig.SHORT_TIMEOUT_MS, config.getTimeout("other"));
    }
}
